/*
 * Persists app preferences and per-book reading state in the default SPUtils key/value store. Most
 * objects are written as Gson JSON strings and parsed back into new objects on every read, so a
 * getter returns only what the matching save last wrote, and changing a returned object has no
 * effect until it is saved again. Per-book and per-album entries get their own keys, built by
 * joining a fixed prefix with the id. Most getters return a default object, a fixed default value
 * or null when their key is missing.
 */
package com.lanrafen.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lanrafen.bean.BookSettingConfig;
import com.lanrafen.bean.BookVideoHistory;
import com.lanrafen.bean.Device;
import com.lanrafen.bean.Grade;
import com.lanrafen.bean.Publisher;
import com.lanrafen.bean.ReadChapter;
import com.lanrafen.bean.SomeReadSetting;
import com.lanrafen.bean.User;
import com.lanrafen.config.AppConfig;
import com.lanrafen.ui.aiwriting.AiConfig;

public class SharePreferencesUtils {

    private static final String BOOK_VIDEO_HISTORY_PREFIX = "BookVideoHistory_BOOK_ID:";
    private static final String TEXTBOOK_LAST_PAGE_PREFIX = "TEXTBOOK_LAST_PAGE:";
    /**
     * This field has the same name as the bean class. Where the name is used as a value it means
     * this key string, while `BookSettingConfig.class` and declared types still refer to the
     * class.
     */
    private static final String BookSettingConfig = "BookSettingConfig";

    /**
     * When nothing has been saved yet, a fresh BookSettingConfig is returned instead of null. It
     * is not stored, so its defaults last only until saveBookSettingConfig writes something.
     */
    public static BookSettingConfig getBookSettingConfig() {
        String json = SPUtils.getInstance().getString(BookSettingConfig);
        BookSettingConfig config;
        if (TextUtils.isEmpty(json)) {
            config = new BookSettingConfig();
        } else {
            config = new Gson().fromJson(json, BookSettingConfig.class);
        }
        return config;
    }

    public static void saveBookSettingConfig(BookSettingConfig bookSettingConfig) {
        SPUtils instance = SPUtils.getInstance();
        String json = new Gson().toJson(bookSettingConfig);
        instance.put(BookSettingConfig, json);
    }

    /**
     * Reads the key prefix plus book id, for example "BookVideoHistory_BOOK_ID:42" for book "42".
     * Returns null when no history exists, so callers must check for null.
     */
    public static BookVideoHistory getVideoHistory(String bookId) {
        String json = SPUtils.getInstance().getString(BOOK_VIDEO_HISTORY_PREFIX + bookId);
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            return new Gson().fromJson(json, BookVideoHistory.class);
        }
    }

    /**
     * Keeps one entry per book: each save replaces the book's earlier video id and page index.
     */
    public static void saveBookVideoHistory(String bookId, String videoId, int pageIndex) {
        BookVideoHistory bookVideoHistory = new BookVideoHistory(bookId, videoId, pageIndex);
        String json = new Gson().toJson(bookVideoHistory);
        SPUtils.getInstance().put(BOOK_VIDEO_HISTORY_PREFIX + bookId, json);
    }

    /**
     * 上次阅读的页面页码
     */
    public static int getLastBookPage(String bookId) {
        // Returns 0 when the book has no saved page, so an unsaved book and a book saved at page 0
        // look the same.
        return SPUtils.getInstance().getInt(TEXTBOOK_LAST_PAGE_PREFIX + bookId, 0);
    }

    public static void saveLastBookPage(String bookId, int pageIndex) {
        SPUtils.getInstance().put(TEXTBOOK_LAST_PAGE_PREFIX + bookId, pageIndex);
    }

    /**
     * The first call stores the current time and returns true. Later calls return true while less
     * than six hours have passed since that stored time. For example, with a stored time of 10:00,
     * a call at 15:59 returns true and a call at 16:00 returns false.
     */
    public static boolean isFirstInstall(Context context) {
        long currentTime = System.currentTimeMillis();
        long firstInstallTime = SPUtils.getInstance().getLong("FIRST_INSTALL_TIME_STAMP", 0);
        // A stored value of 0 is the default, and it means no first-launch time has been recorded
        // yet.
        if (firstInstallTime == 0) {
            SPUtils.getInstance().put("FIRST_INSTALL_TIME_STAMP", currentTime);
            return true;
        }
        long duration = currentTime - SPUtils.getInstance().getLong("FIRST_INSTALL_TIME_STAMP");
        // 1000*60*60*6 = 21,600,000 ms, which is small enough to compute without int overflow.
        long hour6 = 1000 * 60 * 60 * 6;
        if (duration < hour6) { // 首次启动后不超过6小时
            return true;
        }
        return false;
    }

    /**
     * 教材列表Tab的年级
     */
    public static void saveBookListGrade(Grade grade) {
        SPUtils.getInstance().put("BOOK_LIST_GRADE", new Gson().toJson(grade));
    }

    /**
     * With no saved grade, this falls back to Grade.getAllGrade() rather than null.
     */
    public static Grade getDefaultBookListGrade() {
        String gradeRaw = SPUtils.getInstance().getString("BOOK_LIST_GRADE", "");
        if (gradeRaw.isEmpty()) {
            return Grade.getAllGrade();
        }
        return new Gson().fromJson(gradeRaw, Grade.class);
    }

    /**
     * 教材列表Tab的出版社
     */
    public static void saveBookListPublisher(Publisher publisher) {
        SPUtils.getInstance().put("BOOK_LIST_PUBLISHER", new Gson().toJson(publisher));
    }

    /**
     * Unlike the grade getters, this returns null when no publisher is saved, so callers must
     * handle null.
     */
    public static Publisher getDefaultBookListPublisher() {
        String publisherRaw = SPUtils.getInstance().getString("BOOK_LIST_PUBLISHER", "");
        if (publisherRaw.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(publisherRaw, Publisher.class);
    }

    /**
     * The video list uses its own keys, so its grade and publisher filters are kept apart from the
     * textbook list's.
     */
    public static void saveVideoListGrade(Grade grade) {
        SPUtils.getInstance().put("VIDEO_LIST_GRADE", new Gson().toJson(grade));
    }

    public static Grade getDefaultVideoListGrade() {
        String gradeRaw = SPUtils.getInstance().getString("VIDEO_LIST_GRADE", "");
        if (gradeRaw.isEmpty()) {
            return Grade.getAllGrade();
        }
        return new Gson().fromJson(gradeRaw, Grade.class);
    }

    public static void saveVideoListPublisher(Publisher publisher) {
        SPUtils.getInstance().put("VIDEO_LIST_PUBLISHER", new Gson().toJson(publisher));
    }

    public static Publisher getDefaultVideoListPublisher() {
        String publisherRaw = SPUtils.getInstance().getString("VIDEO_LIST_PUBLISHER", "");
        if (publisherRaw.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(publisherRaw, Publisher.class);
    }

    public static void saveCanClosingAppDialogShow(boolean can) {
        SPUtils.getInstance().put("CLOSING_APP_DIALOG_SHOW", can);
    }

    /**
     * Defaults to true, so the dialog is allowed until false is saved.
     */
    public static boolean canClosingAppDialogShow() {
        return SPUtils.getInstance().getBoolean("CLOSING_APP_DIALOG_SHOW", true);
    }

    /**
     * 保存当前设备信息
     */
    public static void saveCurrentDeviceInfo(Device device) {
        // The key includes the device's own id, but getCurrentDeviceInfo looks it up with
        // DeviceUtils.getAndroidID(). A saved device is found again only if its id equals the
        // Android ID.
        SPUtils.getInstance().put("CURRENT_DEVICE_INFO_" + device.getDeviceId(), new Gson().toJson(device));
    }

    public static Device getCurrentDeviceInfo() {
        String raw = SPUtils.getInstance().getString("CURRENT_DEVICE_INFO_" + DeviceUtils.getAndroidID());
        if (TextUtils.isEmpty(raw)) {
            // With nothing saved, this returns a new Device built from the Android ID, without
            // storing it.
            return new Device(DeviceUtils.getAndroidID());
        }
        return new Gson().fromJson(raw, Device.class);
    }

    /**
     * Returns true until setDeleteAdActivityOpen stores false.
     */
    public static boolean isFirstOpenDeleteAdActivity() {
        return SPUtils.getInstance().getBoolean("DeleteAdActivityFirstOpen", true);
    }

    public static void setDeleteAdActivityOpen() {
        SPUtils.getInstance().put("DeleteAdActivityFirstOpen", false);
    }

    public static void saveAppConfig(AppConfig config) {
        SPUtils.getInstance().put("APP_CONFIG", new Gson().toJson(config));
    }

    public static AppConfig getAppConfig() {
        String raw = SPUtils.getInstance().getString("APP_CONFIG");
        if (TextUtils.isEmpty(raw)) {
            return new AppConfig();
        }
        return new Gson().fromJson(raw, AppConfig.class);
    }

    public static void saveAiConfig(AiConfig config) {
        SPUtils.getInstance().put("AI_CONFIG", new Gson().toJson(config));
    }

    /**
     * Reads the same "AI_CONFIG" key that saveAiConfig writes. Returns a new AiConfig when the key
     * is empty.
     */
    public static AiConfig getEncryptAiConfig() {
        String raw = SPUtils.getInstance().getString("AI_CONFIG");
        if (TextUtils.isEmpty(raw)) {
            return new AiConfig();
        }
        return new Gson().fromJson(raw, AiConfig.class);
    }

    public static void saveUser(User user) {
        SPUtils.getInstance().put("user", new Gson().toJson(user));
    }

    /**
     * Returns null when no user has been saved.
     */
    public static User getUser() {
        String raw = SPUtils.getInstance().getString("user");
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        return new Gson().fromJson(raw, User.class);
    }

    /**
     * Stores one track id per album. getXimalayaLastTrackId returns 0 when the album has none.
     */
    public static void saveXimalayaTrackHistory(long alumId, long trackId) {
        SPUtils.getInstance().put("ximalaya_history_alumId_id:" + alumId, trackId);
    }

    public static long getXimalayaLastTrackId(long alumId) {
        return SPUtils.getInstance().getLong("ximalaya_history_alumId_id:" + alumId, 0);
    }

    private static final String SP_CURRENT_GRADE = "currentGrade";

    /**
     * 保存当前年级
     */
    public static void saveCurrentGrade(Grade grade) {
        SPUtils.getInstance().put(SP_CURRENT_GRADE, new Gson().toJson(grade));
    }

    /**
     * 获取当前年级
     */
    public static Grade getCurrentGrade() {
        // Unlike most getters here, there is no empty check: the stored string goes straight to
        // Gson.
        String rawGrade = SPUtils.getInstance().getString(SP_CURRENT_GRADE);
        return new Gson().fromJson(rawGrade, Grade.class);
    }

    private static final String SP_SHOW_GRADE_SELECT = "showGradeSelectAuto";

    /**
     * The stored flag means "already shown", so the result is inverted. It returns true until
     * setGradeSelectShown stores true.
     */
    public static boolean showGradeSelectAuto() {
        return !SPUtils.getInstance().getBoolean(SP_SHOW_GRADE_SELECT, false);
    }

    public static void setGradeSelectShown() {
        SPUtils.getInstance().put(SP_SHOW_GRADE_SELECT, true);
    }

    public static void savePreViewClickReadGuide() {
        SPUtils.getInstance().put("isPreViewClickReadGuide", true);
    }

    /**
     * Returns false until savePreViewClickReadGuide has been called once; nothing here resets it.
     */
    public static boolean getPreViewClickReadGuide() {
        return SPUtils.getInstance().getBoolean("isPreViewClickReadGuide", false);
    }

    public static void saveFollowRead(boolean follow) {
        SPUtils.getInstance().put("isFollowRead", follow);
    }

    /**
     * Follow-read is on by default until false is saved.
     */
    public static boolean getFollowRead() {
        return SPUtils.getInstance().getBoolean("isFollowRead", true);
    }

    /**
     * 获取播放相关设置
     */
    public static SomeReadSetting getPlaySetting() {
        SomeReadSetting setting;

        // These defaults are used only when nothing has been saved. Once a setting has been saved,
        // its JSON is used as stored and these values are not merged into it.
        String json = SPUtils.getInstance().getString("PlaySetting", "");
        if (StringUtils.isEmpty(json)) {
            setting = new SomeReadSetting();
            setting.setSpeed(1.0F);
            setting.setShowChinese(true);
            setting.setReadShowType(2);
            setting.setPlayMode(0);
            setting.setShowCanReadArea(false);
            setting.setShowMissHint(true);
            setting.setFirstSomeRead(true);
            setting.setFirstContinuous(true);
            setting.setFirstAnswerRead(true);
            setting.setFirstABAnswerRead(true);
        } else {
            setting = new Gson().fromJson(json, SomeReadSetting.class);
        }

        return setting;
    }

    /**
     * 保存播放相关设置
     */
    public static void savePlaySetting(SomeReadSetting setting) {
        String json = new Gson().toJson(setting);
        SPUtils.getInstance().put("PlaySetting", json);
    }

    public static void saveChapter(String bookId, int lessonPosition, int pagePosition) {
        SPUtils instance = SPUtils.getInstance();
        ReadChapter chapter = new ReadChapter();
        chapter.setObjectId(bookId);
        chapter.setCurLessonPosition(lessonPosition);
        chapter.setCurPagePosition(pagePosition);
        // The key is the bare book id with no prefix, the same key getChapter reads. `"" + bookId`
        // turns the id into a string, and a null id becomes "null".
        instance.put("" + bookId, new Gson().toJson(chapter));
    }

    public static ReadChapter getChapter(String bookId) {
        String json = SPUtils.getInstance().getString(bookId, "");
        if (TextUtils.isEmpty(json)) {
            // Returns an empty ReadChapter, not null, for a book with no saved position.
            return new ReadChapter();
        }
        return new Gson().fromJson(json, ReadChapter.class);
    }

    public static boolean checkIsAgreeServicePrivacy() {
        // Returns false until agreeServicePrivacy stores true.
        return SPUtils.getInstance().getBoolean("AGREE_SERVICE_PRIVACY", false);
    }

    public static void agreeServicePrivacy() {
        SPUtils.getInstance().put("AGREE_SERVICE_PRIVACY", true);
    }

    public static boolean isAsk4Permission() {
        // Returns false until askedPermission stores true.
        return SPUtils.getInstance().getBoolean("IS_ASK_FOR_PERMISSION", false);
    }

    public static void askedPermission() {
        SPUtils.getInstance().put("IS_ASK_FOR_PERMISSION", true);
    }

    public static boolean allowNotification() {
        // Notifications and recommendations both default to true until false is saved.
        return SPUtils.getInstance().getBoolean("ALLOW_NOTIFICATION", true);
    }

    public static void setAllowNotification(boolean allow) {
        SPUtils.getInstance().put("ALLOW_NOTIFICATION", allow);
    }

    public static boolean allowRecommend() {
        return SPUtils.getInstance().getBoolean("ALLOW_RECOMMEND", true);
    }

    public static void setAllowRecommend(boolean allow) {
        SPUtils.getInstance().put("ALLOW_RECOMMEND", allow);
    }

    /**
     * 是否使用过数学批改功能
     */
    public static boolean isMathCorrectionTry() {
        // Returns false until mathCorrectionTryUsed is called.
        return SPUtils.getInstance().getBoolean("MATH_CORRECTION", false);
    }

    public static void mathCorrectionTryUsed() {
        SPUtils.getInstance().put("MATH_CORRECTION", true);
    }
    /**
     * 是否使用过AI写作功能
     */
    public static boolean isAIWritingTry() {
        // Returns false until aiWritingTryUsed records that AI writing has been used.
        return SPUtils.getInstance().getBoolean("AI_WRITING", false);
    }

    public static void aiWritingTryUsed() {
        SPUtils.getInstance().put("AI_WRITING", true);
    }
}
