/*
 * Settings of the textbook click-read screen: the click mode (BookClickReadActivity's CLICK_ONE,
 * SEQUENCE_BOOK, RECYCLE_ONE), frame hints and translation. Stored as JSON by
 * SharePreferencesUtils.
 */
package com.lanrafen.bean;

import com.lanrafen.utils.SharePreferencesUtils;

public class BookSettingConfig {
    private int clickMode;
    private boolean showFrameHint;
    private boolean showTranslation;

    /**
     * The saved config, or a new default one when none is saved.
     */
    public static BookSettingConfig getInstance() {
        return SharePreferencesUtils.getBookSettingConfig();
    }

    public void save2SP() {
        SharePreferencesUtils.saveBookSettingConfig(this);
    }

    public int getClickMode() {
        return clickMode;
    }

    public void setClickMode(int clickMode) {
        this.clickMode = clickMode;
    }

    public boolean isShowFrameHint() {
        return showFrameHint;
    }

    public void setShowFrameHint(boolean showFrameHint) {
        this.showFrameHint = showFrameHint;
    }

    public boolean isShowTranslation() {
        return showTranslation;
    }

    public void setShowTranslation(boolean showTranslation) {
        this.showTranslation = showTranslation;
    }
}
