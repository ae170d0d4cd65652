/*
 * Shows a prompt when the app is closing that cannot be dismissed with back or an outside tap. It
 * offers two buttons: one finishes the host activity and the other opens a share panel. Either
 * button first stores whether the dialog may appear again, taken from the "never hint" checkbox,
 * and then dismisses. The fields are bound to views in onCreate, so the click handlers depend on
 * onCreate having run first.
 */
package com.lanrafen.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.utils.SharePreferencesUtils;
import com.lanrafen.utils.ShareThirdParty;

/**
 * 功能: 关闭程序时的提示框
 */

public class ClosingAppDialog extends Dialog {
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.cb_never_hint)
    CheckBox cb_never_hint;

    Activity mActivity;

    public ClosingAppDialog(@NonNull Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_closing_app);
        ButterKnife.bind(this, this);
        // With cancel disabled, the user must press one of the two buttons, so the preference is
        // always saved on the way out.
        setCancelable(false);
    }

    @OnClick({R.id.tv_finish})
    void onFinish() {
        // A checked box saves false, marking the dialog not to show again; an unchecked box saves
        // true.
        SharePreferencesUtils.saveCanClosingAppDialogShow(!cb_never_hint.isChecked());
        this.dismiss();
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @OnClick({R.id.tv_share})
    void onShare() {
        SharePreferencesUtils.saveCanClosingAppDialogShow(!cb_never_hint.isChecked());
        this.dismiss();
        if (mActivity != null) {
            // Unlike onFinish, this leaves the activity running, so the app stays open behind the
            // share panel.
            ShareThirdParty.show(mActivity);
        }
    }
}
