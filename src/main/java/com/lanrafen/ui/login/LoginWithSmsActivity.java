/*
 * SMS login and registration screen. The user requests a code, which starts a countdown on the
 * send button, then enters it, and the phone number, code and any Huawei union id go to
 * LoginPresenter. On success, a user who already has a password is announced through
 * UserLoginMessageEvent and the screen closes. A user without one gets a dialog to set a password
 * or skip. The union id arrives as an intent extra when the screen opens after a Huawei sign-in
 * that found no linked account.
 */
package com.lanrafen.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrafen.R;
import com.lanrafen.bean.User;
import com.lanrafen.data.UserData;
import com.lanrafen.messageEvent.UserLoginMessageEvent;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.widget.CountDownTextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginWithSmsActivity extends BaseActivity implements LoginPresenter.ILoginView{
    @BindView(R.id.tv_send_sms)
    CountDownTextView tv_send_sms;

    @BindView(R.id.et_phone_number)
    EditText et_phone_number;

    @BindView(R.id.et_sms_code)
    EditText et_sms_code;

    LoginPresenter loginPresenter;
    /**
     * Null unless the screen was started with the extra; go2Login sends it either way.
     */
    private String huaweiUnionId;

    private AlertDialog setPasswordDialog;

    /**
     * The extra key must match the one read in onCreate.
     */
    public static Intent getCallingIntentWithHuaweiUnionId(Context context, String huaweiUnionId) {
        Intent intent = new Intent(context, LoginWithSmsActivity.class);
        intent.putExtra("huaweiUnionId", huaweiUnionId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_sms);
        ButterKnife.bind(this);

        setTitle("登录/注册");
        setBack();
        loginPresenter = new LoginPresenter(this);

        // Only set when the extra is present, so a normal start leaves the field null.
        if(getIntent().hasExtra("huaweiUnionId")){
            huaweiUnionId = getIntent().getStringExtra("huaweiUnionId");
        }
    }

    @OnClick(R.id.tv_send_sms)
    public void onCountDownClick() {
        String phoneNumber = et_phone_number.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort("手机号码不能为空");
            return;
        }
        loginPresenter.getSmsCode(phoneNumber);
        // The countdown starts right after the request, whatever the server answers, since
        // getSmsCode reports nothing back.
        tv_send_sms.startCountDown(this);
    }

    @OnClick(R.id.tv_submit)
    void go2Login() {
        String phoneNumber = et_phone_number.getText().toString();
        String smsCode = et_sms_code.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort("手机号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showShort("短信验证码不能为空");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phoneNumber", phoneNumber);
        params.put("smsCode", smsCode);
        // May put null; HashMap accepts null values.
        params.put("huaweiUnionId", huaweiUnionId);
        loginPresenter.go2LoginWithSmsCode(params);
    }

    @OnClick(R.id.tv_login_with_password)
    void loginWithPass() {
        Navigator.LoginWithPasswordActivity(this);
        // Finishing keeps only one login screen on the stack when switching methods.
        finish();
    }

    @Override
    public void onLoginSuccess(User user) {
        // The user's isSetPassword flag decides whether to close now or offer the set-password
        // dialog.
        if(user.isSetPassword()) {
            EventBus.getDefault().post(new UserLoginMessageEvent(user));
            finish();
        }
        else {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_set_password, null);
            EditText et_password = (EditText) view.findViewById(R.id.et_password);
            TextView tv_no_set = (TextView) view.findViewById(R.id.tv_no_set);
            TextView tv_set = (TextView) view.findViewById(R.id.tv_set);
            AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
            setPasswordDialog = dialog;
            // Any dismissal, including skip and cancelling the dialog, finishes the activity.
            dialog.setOnDismissListener((da)->{
                da.dismiss();
                finish();
            });
            dialog.show();
            // Skip dismisses first, which finishes the activity through the listener, then posts
            // the login event.
            tv_no_set.setOnClickListener((view1) -> {
                dialog.dismiss();
                EventBus.getDefault().post(new UserLoginMessageEvent(user));
            });
            // An empty password shows a toast and keeps the dialog open; otherwise the presenter
            // sends it and calls setPasswordComplete on code 0.
            tv_set.setOnClickListener((view1) -> {
                String password = et_password.getText().toString();
                if(!TextUtils.isEmpty(password)) {
                    loginPresenter.setPassword(password);
                } else {
                    ToastUtils.showShort("密码不能为空");
                }
            });
        }
    }

    @Override
    public void setPasswordComplete() {
        // Posts the user read back from UserData, which the presenter saved at login, then closes.
        EventBus.getDefault().post(new UserLoginMessageEvent(UserData.getCurrentUser()));
        if (setPasswordDialog != null && setPasswordDialog.isShowing()) {
            setPasswordDialog.dismiss();
        }
        finish();
    }
}
