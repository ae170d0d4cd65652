/*
 * Holds application-wide settings as one shared instance, with flags for payment options, textbook
 * visibility and audit state, plus banner, course, daily course and EllaBook data. setInstance
 * replaces the instance and writes it to SharePreferencesUtils at once, and getInstance restores
 * it from there on first use, so the in-memory copy matches the stored copy after each set. Only
 * audit has a setter; the other fields are read-only here.
 */
package com.lanrafen.config;

import com.lanrafen.bean.Banner;
import com.lanrafen.bean.Course;
import com.lanrafen.bean.DailyCourse;
import com.lanrafen.ellaReader.EllaBook;
import com.lanrafen.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {

    /**
     * 是否审核通过
     */
    private boolean audit = true;
    /**
     * 首页跟课配图领域
     */
    private List<Banner> homePageBannerList = new ArrayList<>();
    /**
     * 跟课领域
     */
    private List<Course> courseList = new ArrayList<>();


    /**
     * Cached shared instance; null until setInstance runs or getInstance loads it from storage.
     */
    private static AppConfig instance;

    public static void setInstance(AppConfig config) {
        AppConfig.instance = config;
        SharePreferencesUtils.saveAppConfig(AppConfig.instance);
    }

    public static AppConfig getInstance() {
        if (AppConfig.instance == null) {
            // Storage is read only while the cache is empty; later calls return the same object
            // without reading it again.
            instance = SharePreferencesUtils.getAppConfig();
        }
        return AppConfig.instance;
    }

    @Deprecated
    private boolean ipLimit;

    private boolean hiddenTextbook;

    private String keyword;

    /**
     * 打赏次数
     */
    private int rewardTimes;

    private boolean textbookFree;

    private boolean weixinPay;

    private boolean huaweiPay;

    private boolean singleTextbookSell;

    private boolean vest;

    private List<DailyCourse> dailyCourseList;

    private EllaBook ellaBook;

    public boolean isTextbookFree() {
        return textbookFree;
    }

    public boolean isWeixinPay() {
        return weixinPay;
    }

    public List<Course> getCourseList() {
        return courseList;
    }

    public boolean isAudit() {
        return audit;
    }

    public boolean isVest() {
        return vest;
    }

    public List<Banner> getHomePageBannerList() {
        return homePageBannerList;
    }

    public void setAudit(boolean audit) {
        this.audit = audit;
    }

    @Deprecated
    public boolean isIpLimit() {
        return ipLimit;
    }

    public boolean isHiddenTextbook() {
        return hiddenTextbook;
    }

    public boolean isHuaweiPay() {
        return huaweiPay;
    }

    public String getKeyword() {
        return keyword;
    }


    public int getRewardTimes() {return rewardTimes;}

    public boolean isSingleTextbookSell() {
        return singleTextbookSell;
    }

    public List<DailyCourse> getDailyCourseList() {
        // A null list yields a fresh empty list on each call, so items added to the result are not
        // kept in this config.
        return dailyCourseList == null ? new ArrayList<>() : dailyCourseList;
    }

    public EllaBook getEllaBook() {
        return ellaBook;
    }
}
