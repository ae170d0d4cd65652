/*
 * The score of one frame of a recorded lesson (table FRAME_CACHE, see FrameCacheDao).
 */
package com.lanrafen.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * FrameCacheDao maps these four fields, in declaration order, to columns 0 to 3. Adding or
 * reordering a field means changing Properties, createTable, both bindValues and both readEntity
 * there.
 */
@Entity
public class FrameCache {
    @Id
    private Long id;
    private String lessonId;
    private String objectId;
    /**
     * A primitive stored in a NOT NULL column, so a new FrameCache() saves a score of 0.
     */
    private int score;

    /**
     * FrameCacheDao.readEntity calls this with the cursor columns in exactly this argument order.
     */
    public FrameCache(Long id, String lessonId, String objectId, int score) {
        this.id = id;
        this.lessonId = lessonId;
        this.objectId = objectId;
        this.score = score;
    }

    public FrameCache() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
