/*
 * A recorded lesson: id, title and unit, stored in LESSON_CACHE. Its frame caches are rows of
 * FRAME with this lesson's id, filled in by LessonData. Serializable to pass it to the recording
 * detail screen.
 */
package com.lanrafen.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.io.Serializable;
import java.util.List;

@Entity
public class LessonCache implements Serializable {
    @Id
    private String objectId;
    private String title;
    private String unit;
    @Transient
    private List<Frame> frameCaches;

    public LessonCache(String objectId, String title, String unit) {
        this.objectId = objectId;
        this.title = title;
        this.unit = unit;
    }

    public LessonCache() {
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public List<Frame> getFrameCaches() {
        return frameCaches;
    }

    public void setFrameCaches(List<Frame> frameCaches) {
        this.frameCaches = frameCaches;
    }
}
