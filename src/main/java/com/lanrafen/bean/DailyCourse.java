/*
 * One item of the home page's daily course carousel: a short video with its name and cover.
 */
package com.lanrafen.bean;

public class DailyCourse {
    private String name;
    private String coverImageUrl;
    private String videoUrl;

    public String getName() {
        return name;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
