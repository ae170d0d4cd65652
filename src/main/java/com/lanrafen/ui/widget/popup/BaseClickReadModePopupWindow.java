/*
 * Base for read-mode popups that show a first-use tip for the chosen mode. The play settings are
 * read once when the popup is built, so flags saved later, such as by AnswerReadModePop's skip,
 * only take effect for popups built afterwards.
 */
package com.lanrafen.ui.widget.popup;

import android.content.Context;
import android.view.View;

import com.lanrafen.bean.SomeReadSetting;
import com.lanrafen.utils.SharePreferencesUtils;

public abstract class BaseClickReadModePopupWindow extends BasePopupWindow {

    /**
     * Mode codes run from 0 to 3; firstShowTips ignores anything outside this range.
     */
    public static final int Sentence_Answer_Read = 0;
    public static final int SENTENCE_ANSWER_READ = 1; // 句子考试模式
    public static final int BOOK_EVEN_READ = 2; // 不停读模式
    public static final int AB_ANSWER_READ = 3; // 对话考试模式

    private final SomeReadSetting playSetting = SharePreferencesUtils.getPlaySetting();

    public BaseClickReadModePopupWindow(Context context) {
        super(context);
    }

    /**
     * 第一使用显示提示
     */
    protected void firstShowTips(int model,View view) {
        if (model < Sentence_Answer_Read || model > AB_ANSWER_READ) {
            return;
        }
        // Mode 0 gets the paged answer-read intro, and modes 1 to 3 get the common tips popup for
        // that mode, each only while its own first-use flag is set.
        if (model == Sentence_Answer_Read && playSetting.isFirstSomeRead()) {
            showAnswerReadModePop(view);
        } else if (model == BOOK_EVEN_READ && playSetting.isFirstContinuous()) {
            showCommonModePop(BOOK_EVEN_READ, view);
        } else if (model == SENTENCE_ANSWER_READ && playSetting.isFirstAnswerRead()) {
            showCommonModePop(SENTENCE_ANSWER_READ, view);
        } else if (model == AB_ANSWER_READ && playSetting.isFirstABAnswerRead()) {
            showCommonModePop(AB_ANSWER_READ, view);
        }
    }

    private void showAnswerReadModePop(View view) {
        AnswerReadModePop pop = new AnswerReadModePop(getBaseActivity());
        pop.showAsDropDown(view);
    }

    protected void showCommonModePop(int model, View view) {
        CommonModeTipsPopupWindow commonProgressModePop = new CommonModeTipsPopupWindow(getBaseActivity(),model);
        commonProgressModePop.showAtLocation(view);
    }
}
