/*
 * One audio category of the listening tab.
 */
package com.lanrafen.bean;

public class XimalayaCategroy {
    private long categroyId;
    private String categroyName;

    public long getCategroyId() {
        return categroyId;
    }

    public String getCategroyName() {
        return categroyName;
    }
}
