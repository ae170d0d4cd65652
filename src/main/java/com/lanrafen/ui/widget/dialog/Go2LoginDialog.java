/*
 * A login prompt on a transparent window that cannot be cancelled by the back button or by outside
 * taps. Its login and register buttons open the password and SMS sign-in screens, then dismiss.
 * The close icon dismisses and then notifies the optional callback.
 */
package com.lanrafen.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.ui.Navigator;

public class Go2LoginDialog extends Dialog {
    ILoginHintDialogCallBack iLoginHintDialogCallBack;

    public Go2LoginDialog(Context context, ILoginHintDialogCallBack iLoginHintDialogCallBack) {
        super(context);
        this.iLoginHintDialogCallBack = iLoginHintDialogCallBack;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_hint);
        ButterKnife.bind(this, this);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent); // 透明背景
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    @OnClick(R.id.tv_go_login)
    void go2login() {

        Navigator.LoginWithPasswordActivity(getContext());
        dismiss();

    }


    @OnClick(R.id.tv_go_register)
    void go2register() {
        Navigator.go2LoginWithSmsActivity(getContext());
        dismiss();
    }

    @OnClick(R.id.iv_cancel)
    void close() {
        dismiss();
        // The callback is optional: if the constructor was given null, notification is simply
        // skipped.
        if (iLoginHintDialogCallBack != null) {
            iLoginHintDialogCallBack.onCloseClick();
        }

    }


    public interface ILoginHintDialogCallBack {
        void onCloseClick();
    }
}
