/*
 * One video of a course. canPlay is decided by the server for the current user; isTry marks a
 * trial video.
 */
package com.lanrafen.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * greenDAO maps this class to the VIDEO table through VideoDao; the full constructor takes its
 * arguments in the order readEntity reads the columns.
 */
@Entity
public class Video {
    /**
     * The id is a boxed Long so that null means not saved yet; VideoDao.hasKey tests for null, and
     * after an insert the SQLite rowid is written back here.
     */
    @Id
    private Long videoId;
    private String name;
    private String url;
    private String thirdPartyId;
    /**
     * 时长（秒）
     */
    private int duration;
    /**
     * isTry and canPlay are stored as INTEGER 1 or 0, and any non-zero value reads back as true.
     */
    private boolean isTry;
    private boolean canPlay;

    public Video(Long videoId, String name, String url, String thirdPartyId, int duration,
                 boolean isTry, boolean canPlay) {
        this.videoId = videoId;
        this.name = name;
        this.url = url;
        this.thirdPartyId = thirdPartyId;
        this.duration = duration;
        this.isTry = isTry;
        this.canPlay = canPlay;
    }

    /**
     * This constructor leaves videoId null and the other fields at their defaults.
     */
    public Video() {
    }

    public Long getVideoId() {
        return videoId;
    }

    public void setVideoId(Long videoId) {
        this.videoId = videoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The getter is named getIsTry, not isIsTry, and VideoDao calls getIsTry, so renaming it
     * breaks the DAO.
     */
    public boolean getIsTry() {
        return isTry;
    }

    public void setIsTry(boolean isTry) {
        this.isTry = isTry;
    }

    public boolean isCanPlay() {
        return canPlay;
    }

    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
    }
}
