/*
 * Settings of the click-read screen (play mode, how a read sentence is shown, speed, what is
 * shown) and the flags of the one-time mode tips.
 */
package com.lanrafen.bean;

/**
 * Each field has a getter and a setter with no logic, and a new instance holds Java defaults (0,
 * 0.0f, false) until they are set.
 */
public class SomeReadSetting {
    /**
     * 0-3，3为AB复读
     */
    private int playMode;
    /**
     * This is an int code like playMode; nothing in this class limits its range.
     */
    private int readShowType;
    private float speed;
    /**
     * The three show flags and the four first flags below all start false in a new instance.
     */
    private boolean showChinese;
    private boolean showCanReadArea;
    private boolean showMissHint;
    private boolean firstSomeRead;
    private boolean firstContinuous;
    private boolean firstAnswerRead;
    private boolean firstABAnswerRead;

    public int getPlayMode() {
        return playMode;
    }

    /**
     * Any int is stored as given; the 0-3 range noted on the field is not checked here.
     */
    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public int getReadShowType() {
        return readShowType;
    }

    public void setReadShowType(int readShowType) {
        this.readShowType = readShowType;
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * Any float is accepted, zero or negative included, with no bounds check.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public boolean isShowChinese() {
        return showChinese;
    }

    public void setShowChinese(boolean showChinese) {
        this.showChinese = showChinese;
    }

    public boolean isShowCanReadArea() {
        return showCanReadArea;
    }

    public void setShowCanReadArea(boolean showCanReadArea) {
        this.showCanReadArea = showCanReadArea;
    }

    public boolean isShowMissHint() {
        return showMissHint;
    }

    public void setShowMissHint(boolean showMissHint) {
        this.showMissHint = showMissHint;
    }

    public boolean isFirstSomeRead() {
        return firstSomeRead;
    }

    public void setFirstSomeRead(boolean firstSomeRead) {
        this.firstSomeRead = firstSomeRead;
    }

    public boolean isFirstContinuous() {
        return firstContinuous;
    }

    public void setFirstContinuous(boolean firstContinuous) {
        this.firstContinuous = firstContinuous;
    }

    public boolean isFirstAnswerRead() {
        return firstAnswerRead;
    }

    public void setFirstAnswerRead(boolean firstAnswerRead) {
        this.firstAnswerRead = firstAnswerRead;
    }

    public boolean isFirstABAnswerRead() {
        return firstABAnswerRead;
    }

    /**
     * The setters change only this object; nothing here stores or shares it anywhere else.
     */
    public void setFirstABAnswerRead(boolean firstABAnswerRead) {
        this.firstABAnswerRead = firstABAnswerRead;
    }
}
