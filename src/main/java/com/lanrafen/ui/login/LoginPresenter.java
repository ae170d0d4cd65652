/*
 * Runs the login requests for the login screens: SMS code request, SMS login, password login,
 * setting a password and Huawei ID login. Each call runs on the io scheduler and delivers its
 * ApiResult on the main thread, where code 0 means success. A successful login saves the user
 * through UserData and passes it to the ILoginView given to the constructor. Huawei login takes
 * two steps: getHuaweiUnionId opens the sign-in screen with request code 8888, and the activity
 * later passes the returned union id to huaweiLogin.
 */
package com.lanrafen.ui.login;

import android.app.Activity;

import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.scottyab.aescrypt.AESCrypt;
import com.lanrafen.bean.User;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.data.UserData;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.UserService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

public class LoginPresenter {
    /**
     * Key given to AESCrypt for the values encrypted before sending.
     */
    private static final String AES_PASSWORD = "AES_PASSWORD_PLACEHOLDER";

    private UserService userService;
    private ILoginView loginView;
    public LoginPresenter(ILoginView loginView){
        this.loginView = loginView;
        // One UserService is created here and shared by every request.
        this.userService = HttpServiceGenerator.createService(UserService.class);
    }
    public void getSmsCode(String phoneNumber) {
        // If encryption throws, the request still goes out with this left empty.
        String encryptPhoneNumber = "";
        try {
            encryptPhoneNumber = AESCrypt.encrypt(AES_PASSWORD, phoneNumber);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        // Passes the literal "login", the raw phone number and its encrypted form.
        userService.getSmsCode("login", phoneNumber, encryptPhoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver2<ApiResult>() {
                    @Override
                    public void onNext(ApiResult apiResult) {
                        //是否获取成功？
                        apiResult.getCode();
                    }
                });
    }

    /**
     * Sends the caller's map unchanged; from LoginWithSmsActivity it holds phoneNumber, smsCode
     * and huaweiUnionId, which may be null.
     */
    public void go2LoginWithSmsCode(Map<String, String> map) {
        userService.loginWithSmsCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver2<ApiResult>() {
                    @Override
                    public void onNext(ApiResult apiResult) {
                        // Only code 0 counts; any other code ends here with no callback to the
                        // view.
                        if(apiResult.getCode() == 0) {
                            // The response data is cast to User, so it must be a User on success.
                            User user = (User) apiResult.getData();
                            UserData.saveUser(user);
                            UserData.getCurrentUser();
                            loginView.onLoginSuccess((User) apiResult.getData());
                        }
                    }
                });
    }

    /**
     * Both values are encrypted before sending; if the phone number fails, the exception skips
     * both puts and the map goes out empty.
     */
    public void go2LoginWithPassword(String phoneNumber, String password) {
        Map<String, String> params = new HashMap<>();
        try {
            params.put("phoneNumber", AESCrypt.encrypt(AES_PASSWORD, phoneNumber));
            params.put("password",AESCrypt.encrypt(AES_PASSWORD, password));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        userService.loginWithPasswordInSign(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver2<ApiResult>() {
                    @Override
                    public void onNext(ApiResult apiResult) {
                        if(apiResult.getCode() == 0) {
                            User user = (User) apiResult.getData();
                            UserData.saveUser(user);
                            UserData.getCurrentUser();
                            loginView.onLoginSuccess((User) apiResult.getData());
                        }
                    }
                });
    }

    /**
     * Sends the password under "password"; the view hears back only on code 0.
     */
    public void setPassword(String password) {
        Map<String, String> params = new HashMap<>();
        params.put("password", password);
        userService.setPassword(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver2<ApiResult>() {
                    @Override
                    public void onNext(ApiResult apiResult) {
                        if(apiResult.getCode() == 0) {
                            loginView.setPasswordComplete();
                        }
                    }
                });
    }

    public void getHuaweiUnionId(Activity activity) {
        // Requests an ID token alongside the default sign-in parameters.
        HuaweiIdAuthParams mAuthParam = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setIdToken()
                .createParams();
        HuaweiIdAuthService mAuthManager = HuaweiIdAuthManager.getService(activity, mAuthParam);
        // The result comes back to the activity's onActivityResult, which must match request code
        // 8888.
        activity.startActivityForResult(mAuthManager.getSignInIntent(), 8888);
    }

    /**
     * The activity parameter is used only for the 401 branch, to switch to binding a phone number.
     */
    public void huaweiLogin(LoginWithPasswordActivity activity, String huaweiUnionId) {
        userService.huaweiLogin(huaweiUnionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver2<ApiResult>() {
                    @Override
                    public void onNext(ApiResult apiResult) {
                        // Code 0 logs in as with the other methods; code 401 means the union id
                        // has no linked account yet, so SMS login opens carrying that id.
                        if(apiResult.getCode() == 0) {
                            User user = (User) apiResult.getData();
                            UserData.saveUser(user);
                            UserData.getCurrentUser();
                            loginView.onLoginSuccess((User) apiResult.getData());
                        } else if(apiResult.getCode() == 401) {
                            //需要跳转绑定手机界面
                            activity.go2bindPhoneWithHuaweiUnionId(huaweiUnionId);
                        }
                    }
                });
    }

    /**
     * Callbacks run on the main thread because each request observes on
     * AndroidSchedulers.mainThread().
     */
    public interface ILoginView {
        void onLoginSuccess(User user);
        void setPasswordComplete();
    }
}
