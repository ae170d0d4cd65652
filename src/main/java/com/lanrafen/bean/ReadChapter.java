/*
 * Where reading of a book stopped: the book id, the lesson position and the page position.
 */
package com.lanrafen.bean;

public class ReadChapter {
    private String objectId;
    private int curLessonPosition;
    private int curPagePosition;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public int getCurLessonPosition() {
        return curLessonPosition;
    }

    public void setCurLessonPosition(int curLessonPosition) {
        this.curLessonPosition = curLessonPosition;
    }

    public int getCurPagePosition() {
        return curPagePosition;
    }

    public void setCurPagePosition(int curPagePosition) {
        this.curPagePosition = curPagePosition;
    }
}
