/*
 * Password login screen. It checks that both fields are filled, hands them to LoginPresenter, and
 * on success posts UserLoginMessageEvent on EventBus and closes. On qualifying devices it also
 * shows a Huawei ID button; the sign-in result returns through onActivityResult with request code
 * 8888 and either logs in with the union id or falls back to SMS login. Moving to SMS login or
 * registration finishes this screen.
 */
package com.lanrafen.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.lanrafen.R;
import com.lanrafen.bean.User;
import com.lanrafen.config.AppConfig;
import com.lanrafen.config.UmengConfig;
import com.lanrafen.messageEvent.UserLoginMessageEvent;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class LoginWithPasswordActivity extends BaseActivity implements LoginPresenter.ILoginView {
    /**
     * Created in onCreate after binding; every click handler depends on it.
     */
    LoginPresenter loginPresenter;

    @BindView(R.id.et_phone_number)
    EditText et_phone_number;

    @BindView(R.id.et_password)
    EditText et_password;

    @BindView(R.id.iv_huawei_login)
    ImageView iv_huawei_login;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        setTitle("登录");
        setBack();
        loginPresenter = new LoginPresenter(this);

        initView();
    }

    private void initView(){
        // 仅华为渠道、开启华为支付且为华为机型时显示华为登录
        if(UmengConfig.isHuaweiChannel(this) && AppConfig.getInstance().isHuaweiPay() && RomUtils.isHuawei()){
            iv_huawei_login.setVisibility(View.VISIBLE);
        } else {
            iv_huawei_login.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_submit)
    void go2Login() {
        String phoneNumber = et_phone_number.getText().toString();
        String password = et_password.getText().toString();
        // Empty fields show a toast and send no request.
        if(TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort("手机号码不能为空");
            return;
        }
        if(TextUtils.isEmpty(password)) {
            ToastUtils.showShort("密码不能为空");
            return;
        }
        loginPresenter.go2LoginWithPassword(phoneNumber, password);
    }

    /**
     * Both the register and SMS-login links open the SMS screen, which handles both cases.
     */
    @OnClick({R.id.tv_new_user_register, R.id.tv_sms_login})
    void go2LoginWithSmsActivity() {
        Navigator.go2LoginWithSmsActivity(this);
        finish();
    }

    @Override
    public void setPasswordComplete() {
        // Part of ILoginView; this screen never calls setPassword, so it only closes.
        finish();
    }

    @Override
    public void onLoginSuccess(User user) {
        // Other screens learn of the login through this event before the screen closes.
        EventBus.getDefault().post(new UserLoginMessageEvent(user));
        finish();
    }

    @OnClick(R.id.iv_huawei_login)
    public void huaweiLogin(){
        loginPresenter.getHuaweiUnionId(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // 8888 matches the request code used by getHuaweiUnionId; other request codes are
            // passed only to super.
            case 8888:
                Task<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
                // A failed or cancelled sign-in falls back to SMS login, which also finishes this
                // screen.
                if(authHuaweiIdTask.isSuccessful()) {
                    AuthHuaweiId authHuaweiId = authHuaweiIdTask.getResult();
                    loginPresenter.huaweiLogin(this, authHuaweiId.getUnionId());
                } else {
                    //跳转短信登录
                    go2LoginWithSmsActivity();
                }
                break;
        }
    }

    /**
     * Called by the presenter on code 401; opens SMS login with the union id so the login there
     * links that id, then closes.
     */
    public void go2bindPhoneWithHuaweiUnionId(String huaweiUnionId) {
        Navigator.go2LoginWithSmsActivityAndHuaweiUnionId(this, huaweiUnionId);
        ToastUtils.showLong("华为账号登陆成功请绑定手机号");
        finish();
    }
}
