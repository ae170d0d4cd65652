/*
 * One lesson of a textbook: its unit, title and the page it begins on. Serializable because it
 * travels inside a parcelled Book.
 */
package com.lanrafen.bean;

import java.io.Serializable;

public class Lesson implements Serializable {
    private String objectId;
    private String unit;
    private String title;
    private int beginPage;

    public String getObjectId() {
        return objectId;
    }

    public String getUnit() {
        return unit;
    }

    public String getTitle() {
        return title;
    }

    public int getBeginPage() {
        return beginPage;
    }
}
