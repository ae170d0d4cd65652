/*
 * One cover image of a learning kit.
 */
package com.lanrafen.bean;

public class LearningKitCoverImage {
    private String coverImageUrl;

    public String getCoverImageUrl() {
        return coverImageUrl;
    }
}
