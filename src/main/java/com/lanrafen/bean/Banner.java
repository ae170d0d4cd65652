/*
 * Data holder for one banner: image, click behaviour and its parameters, background colour, name
 * and banner type. It has getters only, and only getBgColor changes what it returns.
 */
package com.lanrafen.bean;

public class Banner {
    private Integer bannerId;
    /**
     * String(图片地址)
     */
    private String coverImage;
    /**
     * String(推广方式)
     */
    private String clickType;
    /**
     * String(详细信息，例如跳转到网页的地址、直播间的id等)
     */
    private String clickParams;
    /**
     * 背景颜色
     */
    private String bgColor;
    /**
     * string(名称)
     */
    private String name;
    /**
     * string(类型：轮播图、内容插件、底部滚动条）
     */
    private String bannerType;

    public String getBgColor() {
        // Never returns null. A missing colour comes back as the literal "0x000", so callers that
        // parse the colour always get a string.
        return bgColor != null ? bgColor : "0x000";
    }

    public String getClickParams() {
        return clickParams;
    }

    public String getClickType() {
        return clickType;
    }

    public Integer getBannerId() {
        return bannerId;
    }

    public String getName() {
        return name;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getBannerType() {
        return bannerType;
    }
}
