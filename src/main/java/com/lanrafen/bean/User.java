/*
 * The logged-in user: login token, profile, VIP period, bought books and the linked video
 * account.
 */
package com.lanrafen.bean;

import java.util.Date;
import java.util.List;

/**
 * Only the profile fields (nickName, avatarUrl, birthday, gender) have setters; the token, VIP
 * dates, bought book ids and video account can only be read here.
 */
public class User {
    private long userId;
    private String token;
    private String phoneNumber;
    private String nickName;
    private String avatarUrl;
    /**
     * yyyy-MM-dd
     */
    private String birthday;
    /**
     * 0:男 1:女
     */
    private int gender;
    /**
     * 是否已设置密码
     */
    private boolean setPassword;
    private boolean phoneLimit;
    /**
     * vipDateBegin and vipDate are null until set, and their getters return the stored Date
     * objects themselves.
     */
    private Date vipDateBegin;
    /**
     * VIP截止时间
     */
    private Date vipDate;
    /**
     * 单独购买的教材id
     */
    private List<String> bookIdList;
    /**
     * Unlike userId, this is a boxed Long, so it can be null, and unboxing a null throws
     * NullPointerException.
     */
    private Long cibnUid;
    private String cibnAccessToken;
    private Date cibnDate;

    public long getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Any int is stored; the field comment names only 0 and 1, and other values are not rejected.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public boolean isSetPassword() {
        return setPassword;
    }

    public boolean isPhoneLimit() {
        return phoneLimit;
    }

    public Date getVipDateBegin() {
        return vipDateBegin;
    }

    public Date getVipDate() {
        return vipDate;
    }

    /**
     * This returns the stored list itself, which is null until set, so changes made to it change
     * this user's list.
     */
    public List<String> getBookIdList() {
        return bookIdList;
    }

    public Long getCibnUid() {
        return cibnUid;
    }

    public String getCibnAccessToken() {
        return cibnAccessToken;
    }

    public Date getCibnDate() {
        return cibnDate;
    }
}
