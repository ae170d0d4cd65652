/*
 * A learning kit of the square: a link kit with cover images and a resource to fetch (type 1),
 * or an H5 kit opened as a web page (type 2).
 */
package com.lanrafen.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LearningKit implements MultiItemEntity {
    private long learningKitId;
    /**
     * 1:链接 2:H5
     */
    private int itemType;
    private String content;
    private String resInfo;
    private List<LearningKitCoverImage> coverImageList;

    public long getLearningKitId() {
        return learningKitId;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getContent() {
        return content;
    }

    public String getResInfo() {
        return resInfo;
    }

    public List<LearningKitCoverImage> getCoverImageList() {
        return coverImageList;
    }
}
