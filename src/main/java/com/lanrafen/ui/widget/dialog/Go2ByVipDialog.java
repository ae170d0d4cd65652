/*
 * A non-cancelable prompt that sends the user to the VIP info screen, using the Activity given to
 * showDialog. Its go button navigates and then dismisses; its close icon only dismisses.
 */
package com.lanrafen.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.ui.Navigator;

public class Go2ByVipDialog extends Dialog {

    private Activity mActivity;


    private Go2ByVipDialog(Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    public static Go2ByVipDialog showDialog(Activity activity) {
        Go2ByVipDialog dialog = new Go2ByVipDialog(activity);
        dialog.show();

        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_go_2_buy_vip);
        ButterKnife.bind(this, this);
        // Back presses and outside taps are ignored, leaving the two buttons as the only ways out.
        setCancelable(false);

    }


    @OnClick(R.id.tv_go)
    void go2BuyVip() {
        Navigator.go2VipInfoActivity(mActivity);
        dismiss();
    }


    @OnClick(R.id.iv_close)
    void close() {
        dismiss();
    }
}
