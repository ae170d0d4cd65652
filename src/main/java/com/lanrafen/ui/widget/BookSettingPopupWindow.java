/*
 * Shows a full-width reading-settings popup at the top of an activity, with two switches and a row
 * that opens the VIP info screen. The constructor configures the window and inflates the layout.
 * bindView then attaches the views, loads the switches from the shared BookSettingConfig and
 * decides whether the row shows. Each switch flip is written back into that config and reported to
 * the OnSettingStatusChange callback. showAsTop dims the activity window and the dismiss listener
 * undims it, so the two must pair up.
 */
package com.lanrafen.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suke.widget.SwitchButton;
import com.lanrafen.R;
import com.lanrafen.bean.BookSettingConfig;
import com.lanrafen.config.UmengConfig;
import com.lanrafen.ui.Navigator;
import com.lanrafen.utils.SharePreferencesUtils;

public class BookSettingPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener, SwitchButton.OnCheckedChangeListener {
    private Activity mActivity;
    private OnSettingStatusChange onSettingStatusChange;

    /**
     * Shared with the caller: switch changes are written straight into this object.
     */
    BookSettingConfig bookSettingConfig;
    @BindView(R.id.rl_delete_ad)
    RelativeLayout rl_delete_ad;
    @BindView(R.id.sb_show_frame_hint)
    SwitchButton sb_show_frame_hint;
    @BindView(R.id.sb_show_translate)
    SwitchButton sb_show_translate;

    @OnClick(R.id.rl_delete_ad)
    void deleteAd() {
        Navigator.go2VipInfoActivity(mActivity);
    }

    public BookSettingPopupWindow(Context context, Activity activity, OnSettingStatusChange listener, BookSettingConfig bookSettingConfig) {
        super(context);
        mActivity = activity;
        onSettingStatusChange = listener;
        this.bookSettingConfig = bookSettingConfig;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_book_setting, null, false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches and focus let a tap outside or the back key close the popup, which in
        // turn runs onDismiss.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xff444444));
        setAnimationStyle(R.style.book_setting_pop_anim);
        setContentView(view);
        // Without this listener the activity window would stay dimmed after the popup closes.
        setOnDismissListener(this);
        // Must follow setContentView, since bindView looks up views in getContentView.
        bindView();
    }

    private void bindView() {
        ButterKnife.bind(this, getContentView());
        // The listener is attached before setChecked, so any change callback the switch raises
        // while loading the saved value also reaches onCheckedChanged.
        sb_show_frame_hint.setOnCheckedChangeListener(this);
        sb_show_frame_hint.setChecked(bookSettingConfig.isShowFrameHint());
        sb_show_translate.setOnCheckedChangeListener(this);
        sb_show_translate.setChecked(bookSettingConfig.isShowTranslation());
        // The row is hidden only when both the channel check and the first-install flag are true;
        // otherwise it stays visible.
        rl_delete_ad.setVisibility(UmengConfig.isHuaweiChannel(mActivity) && SharePreferencesUtils.isFirstInstall(mActivity) ? View.GONE : View.VISIBLE);
    }

    public void cancel() {
        dismiss();
    }

    public void showAsTop(View parent) {
        showAtLocation(parent, Gravity.TOP, 0, 0);
        setBackgroundAlpha(0.4f);
    }

    /**
     * alpha applies to the whole activity window: 0.4 while the popup shows, 1.0 again on dismiss.
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = mActivity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(layoutParams);
    }


    @Override
    public void onDismiss() {
        setBackgroundAlpha(1.0f);
    }

    @Override
    public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sb_show_frame_hint:
                onSettingStatusChange.onShowFrameHint(isChecked);
                bookSettingConfig.setShowFrameHint(isChecked);
                break;
            case R.id.sb_show_translate:
                bookSettingConfig.setShowTranslation(isChecked);
                onSettingStatusChange.onShowFrameTranslation(isChecked);
                break;
            default:
                break;
        }
    }

    public interface OnSettingStatusChange {
        void onShowFrameHint(boolean isChecked);

        void onShowFrameTranslation(boolean isChecked);
    }

}
