/*
 * One click-read mode as listed in the mode picker: its mode number, icon and title.
 */
package com.lanrafen.bean;

public class ClickReadMode {
    private int mode;
    private int icon;
    private String title;

    public ClickReadMode(int mode, int icon, String title) {
        this.mode = mode;
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
