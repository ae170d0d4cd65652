/*
 * Builds the reading settings panel. initData loads the stored play settings into readSetting and
 * shows them on the speed bar, the three switches, the effect radio group and the login row, and
 * the controls then write changes back through SharePreferencesUtils. The switch handlers save
 * readSetting at once. The speed bar changes readSetting only in memory until OK or a switch saves
 * it. The effect radio group saves a freshly loaded settings object, then notifies and closes.
 * OnConfirm fires after an effect change, after a read-area tips change and on OK, but not for the
 * translation or miss-tips switches.
 */
package com.lanrafen.ui.widget.popup;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.bean.SomeReadSetting;
import com.lanrafen.data.UserData;
import com.lanrafen.ui.Navigator;
import com.lanrafen.utils.ArithUtils;
import com.lanrafen.utils.SharePreferencesUtils;

/**
 * 点读设置面板
 */
public class ClickReadSettingPopupWindow extends BasePopupWindow {

    /**
     * Values stored as readShowType. setClickReadTipsMode compares against TYPE_RED_BORDER, and
     * the radio listener writes one of the two.
     */
    public static final int TYPE_RED_BORDER = 1;
    public static final int TYPE_AMPLIFICATION = 2;
    @BindView(R.id.clickReadEffectTipsController)
    RadioGroup clickReadEffectTipsController;

    @BindView(R.id.speedController)
    SeekBar speedController;
    @BindView(R.id.clickReadTipsSwitch)
    Switch clickReadTipsSwitch;
    @BindView(R.id.missTipsSwitch)
    Switch missTipsSwitch;
    @BindView(R.id.chineseTranslationSwitch)
    Switch chineseTranslationSwitch;
    private BookSettingListener mListener;
    /**
     * Loaded in initData and shared by the speed bar and the switch handlers, so a switch save
     * also persists a speed the user has already moved.
     */
    private SomeReadSetting readSetting;

    @BindView(R.id.loginView)
    LinearLayout loginView;

    @BindView(R.id.line8)
    View line8;

    public ClickReadSettingPopupWindow(Context c) {
        super(c);

    }

    @Override
    protected void initData() {
        super.initData();
        readSetting = SharePreferencesUtils.getPlaySetting();

        //设置语速设置
        int speedProgress = (int) ArithUtils.mul(readSetting.getSpeed(), 10d);
        // The stored speed is scaled with ArithUtils.mul by 10 and cast to int, which drops any
        // fraction left after scaling. onProgressChanged converts back with ArithUtils.div by 10.
        speedController.setProgress(speedProgress);

        setChineseTranslation();
        setOpenClickReadTips();
        setOpenMissTips();

        setClickReadTipsMode();

        setLoginView();
    }

    /**
     * 设置中文翻译
     */
    private void setChineseTranslation() {
        // These setters read the preference again instead of using readSetting, so each switch
        // shows the value last saved.
        boolean isShowChinese = SharePreferencesUtils.getPlaySetting().isShowChinese();
        chineseTranslationSwitch.setChecked(isShowChinese);
    }

    /**
     * 设置点读提示
     */
    private void setOpenClickReadTips() {
        boolean canReadAreas = SharePreferencesUtils.getPlaySetting().isShowCanReadArea();
        clickReadTipsSwitch.setChecked(canReadAreas);
    }

    /**
     * 设置错读提示
     */
    private void setOpenMissTips() {
        boolean missHint = SharePreferencesUtils.getPlaySetting().isShowMissHint();
        missTipsSwitch.setChecked(missHint);
    }

    /**
     * 设置点读的视觉效果
     */
    private void setClickReadTipsMode() {
        // Only the group's first child is set: it is checked when the stored type equals
        // TYPE_RED_BORDER and unchecked for any other value.
        int readShowType = SharePreferencesUtils.getPlaySetting().getReadShowType();
        ((RadioButton)clickReadEffectTipsController.getChildAt(0)).setChecked(readShowType == TYPE_RED_BORDER);
    }

    /**
     * 是否登录
     */
    private void setLoginView() {
        // Logged-in users see neither the login row nor the divider line8, and logged-out users
        // see both.
        boolean isLogin = UserData.isLogin();
        loginView.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        line8.setVisibility(isLogin ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initListener() {

        speedController.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags change the speed, since setProgress reports fromUser as false.
                // The new value stays in readSetting and is not saved here.
                if (fromUser) {
                    double speed = ArithUtils.div(progress, 10d, 1);
                    Log.d("progress", progress + "");
                    readSetting.setSpeed((float)speed);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        clickReadEffectTipsController.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Works on a separately loaded settings object, not readSetting. An id other than
                // the two buttons saves nothing but still notifies the listener and closes the
                // popup.
                SomeReadSetting setting = SharePreferencesUtils.getPlaySetting();
                switch (id) {
                    case R.id.rbRedBorder:
                        setting.setReadShowType(TYPE_RED_BORDER);
                        SharePreferencesUtils.savePlaySetting(setting);
                        break;
                    case R.id.rbAmplification:
                        setting.setReadShowType(TYPE_AMPLIFICATION);
                        SharePreferencesUtils.savePlaySetting(setting);
                        break;
                }
                if (mListener != null) {
                    mListener.OnConfirm();
                }
                dismiss();
            }
        });
    }

    /**
     * 显示中文翻译
     */
    @OnCheckedChanged(R.id.chineseTranslationSwitch)
    public void chineseTranslation(boolean isOpen) {
        // Saves right away without notifying the listener, and the popup stays open.
        readSetting.setShowChinese(isOpen);
        SharePreferencesUtils.savePlaySetting(readSetting);
    }

    @OnCheckedChanged(R.id.clickReadTipsSwitch)
    public void clickReadTipsSwitch(boolean isChecked) {
        readSetting.setShowCanReadArea(isChecked);
        SharePreferencesUtils.savePlaySetting(readSetting);
        // The read-area tips change is saved and reported to the listener, but unlike the effect
        // change it does not close the popup.
        if (mListener != null) {
            mListener.OnConfirm();
        }
    }


    @OnCheckedChanged(R.id.missTipsSwitch)
    public void missTipsSwitch(boolean isChecked) {
        readSetting.setShowMissHint(isChecked);
        SharePreferencesUtils.savePlaySetting(readSetting);

    }

    @OnClick({R.id.btnOk, R.id.popBg})
    public void exit(View view) {
        // Only OK saves readSetting, which includes any speed not yet saved, and notifies the
        // listener. Tapping popBg closes without saving.
        if (view.getId() == R.id.btnOk) {
            SharePreferencesUtils.savePlaySetting(readSetting);
            if (mListener != null) {
                mListener.OnConfirm();
            }
        }
        dismiss();
    }

    @OnClick(R.id.loginView)
    public void toLogin() {
        // Opens SMS login and closes the panel. The login row is refreshed only through
        // dissmissLoginView.
        Navigator.go2LoginWithSmsActivity(getBaseContext());
        dismiss();
    }

    @OnClick(R.id.feedback_View)
    public void feedback() {
        Navigator.go2feedback(getBaseActivity());
        dissmiss();
    }

    @Override
    public int layoutId() {
        return R.layout.popup_book_setting2;
    }

    public void setBookSettingListener(BookSettingListener l) {
        this.mListener = l;
    }

    public interface BookSettingListener {
        void OnConfirm();
    }

    /**
     * Re-runs setLoginView, hiding the login row and the divider once UserData reports a login.
     */
    public void dissmissLoginView(){
        setLoginView();
    }
}
