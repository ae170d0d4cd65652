/*
 * Shows a splash ad image passed in through the Intent and moves on to MainActivity after three
 * seconds, unless the user taps skip or taps the image. A tap on the image reports the click to
 * the server and ignores the reply. It then opens the ad's target through Navigator, sets
 * imageClicked and cancels the countdown. When the user comes back, onResume sees the flag and
 * goes straight to MainActivity. The countdown is cancelled in onPause and started again with a
 * new Timer in onResume, so time spent on another screen never triggers the jump.
 */
package com.lanrafen.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.lanrafen.R;
import com.lanrafen.bean.SplashAd;
import com.lanrafen.data.SimpleObserver;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.AppService;
import com.lanrafen.ui.Navigator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

public class SplashAdActivity extends BaseActivity {

    private AppService appService;

    @BindView(R.id.iv_cover)
    ImageView iv_cover;

    private SplashAd splashAd;

    private boolean imageClicked;

    /**
     * The SplashAd is stored under the "splashAd" key, which onCreate reads back; the ad must be
     * present because onCreate uses it at once.
     */
    public static Intent getCallingIntent(Context context, SplashAd splashAd) {
        Intent intent = new Intent(context, SplashAdActivity.class);
        intent.putExtra("splashAd", splashAd);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_ad);
        ButterKnife.bind(this);

        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);

        splashAd = getIntent().getParcelableExtra("splashAd");
        appService = HttpServiceGenerator.createService(AppService.class);

        // Glide ties the image load to this activity's lifecycle.
        Glide.with(this).load(splashAd.getCoverImage()).into(iv_cover);
    }

    private void goToMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @OnClick(R.id.tv_skip)
    void skip() {
        goToMainActivity();
    }

    @OnClick(R.id.iv_cover)
    void onCoverImageClick() {
        appService.splashAdClick(splashAd.getSplashAdId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ApiResult>() {
                    @Override
                    public void onSuccess(ApiResult result) {

                    }
                });

        // The click type and its parameters are passed unchanged; Navigator decides which screen,
        // if any, to open.
        Navigator.jumpByClickType(this, splashAd.getClickType(), splashAd.getClickParams());

        imageClicked = true;

        // Cancelling the timer stops the three-second task from replacing the target screen while
        // it is being shown.
        timer.cancel();
    }

    /**
     * This first Timer is replaced in onResume because a java.util.Timer cannot schedule new tasks
     * once it has been cancelled.
     */
    private Timer timer = new Timer();

    /**
     * run() executes on the Timer's own background thread, not the main thread.
     */
    class MyTimeTask extends TimerTask {
        @Override
        public void run() {
            goToMainActivity();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        timer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The user is returning from the ad target they opened, so they skip straight to
        // MainActivity instead of seeing the ad again.
        if (imageClicked) {
            goToMainActivity();
        }else {
            timer = new Timer();
            // The delay is 1000 * 3 = 3000 ms, counted again from zero on every resume.
            timer.schedule(new MyTimeTask(), 1000 * 3);
        }
    }
}
