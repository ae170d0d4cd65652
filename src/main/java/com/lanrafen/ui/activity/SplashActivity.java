/*
 * Shows a random splash image and the app name, then sends the user on once the service and
 * privacy terms are agreed. On agreement, or on a later launch, it asks AppService for a splash ad
 * on an I/O thread and handles the answer on the main thread. An enabled ad opens the ad screen,
 * and anything else, including a failed request, takes the main flow. Declining the terms closes
 * the activity.
 */
package com.lanrafen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.PermissionUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.lanrafen.MyApplication;
import com.lanrafen.R;
import com.lanrafen.TTAd.SplashTTAdActivity;
import com.lanrafen.bean.SplashAd;
import com.lanrafen.config.AppConfig;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.AppService;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.widget.dialog.ServiceAndPrivacyDialog;
import com.lanrafen.utils.SharePreferencesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.tv_bottom)
    TextView tv_bottom;
    @BindView(R.id.iv_splash)
    ImageView iv_splash;

    /**
     * initView picks one of these at random each time the activity is created.
     */
    int[] splashIds = {R.mipmap.splash_1, R.mipmap.splash_2, R.mipmap.splash_3};

    AppService appService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        appService = HttpServiceGenerator.createService(AppService.class);

        initView();
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);

        // Runs the application's deferred setup only when the phone-state permission is already
        // granted and isAsk4Permission returns true.
        if (PermissionUtils.isGranted("android.permission.READ_PHONE_STATE") && SharePreferencesUtils.isAsk4Permission()){
            ((MyApplication)(this.getApplication())).initAfterAgreeServicePrivacy();
        }

        if (SharePreferencesUtils.checkIsAgreeServicePrivacy()){
            go2nextActivityLogic();
        } else {
            showServiceAndPrivacyDialog();
        }

    }

    private void go2nextActivityLogic(){
        appService.getSplashAd()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver2<ApiResult<SplashAd>>() {
                    @Override
                    public void onNext(ApiResult<SplashAd> result) {
                        // A missing or disabled ad falls through to the main flow.
                        if (result.getData() != null &&  result.getData().isEnable()){
                            go2SplashAdActivity(result.getData());
                        } else {
                            goToMainActivity();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed ad request still lets the user into the app.
                        goToMainActivity();
                    }
            });
    }

    private void showServiceAndPrivacyDialog() {
        new ServiceAndPrivacyDialog(this, new ServiceAndPrivacyDialog.IServicePrivacyCallBack() {
            @Override
            public void disagree() {
                // Declining closes the splash without navigating anywhere.
                finish();
            }

            @Override
            public void agree() {
                SharePreferencesUtils.agreeServicePrivacy();
                go2nextActivityLogic();
            }
        }).show();
    }

    private void initView(){
        tv_bottom.setText(getString(R.string.app_name));
        iv_splash.setImageResource(splashIds[new Random().nextInt(splashIds.length)]);
    }

    private void goToMainActivity(){
        // When isVest is true, the normal flow is skipped and a web view of a fixed page opens
        // instead.
        if (AppConfig.getInstance().isVest()){
            Navigator.go2WebViewActivity(SplashActivity.this, getString(R.string.app_name), "http://www.reader-portal.example/app", true, false);
        } else {

            // Grade selection is shown only when no grade is stored and automatic showing is
            // allowed; otherwise the ad splash screen opens.
            if (SharePreferencesUtils.getCurrentGrade() == null && SharePreferencesUtils.showGradeSelectAuto()){
                Navigator.go2GradeSelect(SplashActivity.this);
            } else {
                go2TTAdSplash();
            }
        }

        // The activity finishes on every branch, so Back does not return to the splash.
        finish();
    }

    private void go2TTAdSplash(){
        startActivity(new Intent(this, SplashTTAdActivity.class));
    }

    private void go2SplashAdActivity(SplashAd ad){
        startActivity(SplashAdActivity.getCallingIntent(this, ad));
        // Finishing here as well keeps the splash out of the back stack on the ad path.
        finish();
    }

}
