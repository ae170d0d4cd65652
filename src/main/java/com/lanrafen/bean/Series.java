/*
 * A series of courses.
 */
package com.lanrafen.bean;

/**
 * Only getters are exposed; nothing in this class sets the fields.
 */
public class Series {
    private long seriesId;
    private String name;
    private String coverImageUrl;

    public long getSeriesId() {
        return seriesId;
    }

    public String getName() {
        return name;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }
}
