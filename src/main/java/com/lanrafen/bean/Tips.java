/*
 * Data holder for one tip: an image address, a click type, its click parameters and a type, with
 * getters only.
 */
package com.lanrafen.bean;

public class Tips {
    /**
     * String(图片地址)
     */
    private String imageUrl;
    /**
     * String(推广方式)
     */
    private String clickType;
    /**
     * String(详细信息，例如跳转到网页的地址、直播间的id等)
     */
    private String clickParams;
    private String type;

    public String getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getClickType() {
        return clickType;
    }

    public String getClickParams() {
        return clickParams;
    }
}
