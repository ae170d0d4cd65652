/*
 * Shows a full-screen splash ad, then moves on to the main screen. onCreate inflates the layout,
 * wires the skip view, creates the ad loader and starts the load. The load callbacks either log,
 * leave at once when the load or the rendering fails, or, when rendering succeeds, put the ad view into the
 * container and record an analytics event. Once the ad is shown, its close callback also leaves.
 * Every exit goes through goToMainActivity, which starts MainActivity and finishes this activity.
 */
package com.lanrafen.TTAd;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lanrafen.R;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.activity.MainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class SplashTTAdActivity extends BaseActivity {
    /**
     * Log tag shared by every callback in this activity, so one filter shows the whole ad
     * lifecycle.
     */
    String TAG = "LOG_SplashTTAdActivity";
    /**
     * Holds the rendered ad view; showSplashAd is the only place that fills it.
     */
    FrameLayout mSplashContainer;
    /**
     * Created in onCreate and used only by loadSplashAd, so it must be set before any load starts.
     */
    TTAdNative adNativeLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_tt_ad);
        mSplashContainer = findViewById(R.id.splash_container);
        // The skip view works from the first frame, even while the ad is still loading.
        findViewById(R.id.tv_skip).setOnClickListener(v -> goToMainActivity());
        // Must run before loadSplashAd, which dereferences adNativeLoader.
        adNativeLoader = TTAdSdk.getAdManager().createAdNative(this);
        loadSplashAd();
    }

    private void loadSplashAd() {
        // Asks for an ad image as large as the full screen, measured in pixels.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("")
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                .build();

        // The callbacks run in stages: load success only logs, and the ad is displayed only once
        // rendering succeeds.
        adNativeLoader.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                //加载成功
                Log.i(TAG, "onSplashLoadSuccess");

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                //加载失败
                Log.i(TAG, "onSplashLoadFail");
                Log.i(TAG, csjAdError.getCode() + "");
                Log.i(TAG, csjAdError.getMsg());
                // A failed load sends the user straight on, so no blank splash screen is left
                // waiting.
                goToMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                //开屏广告渲染成功
                Log.i(TAG, "onSplashRenderSuccess");
                // The ad is attached here rather than in onSplashLoadSuccess, because only a
                // rendered ad has a view ready to add.
                showSplashAd(csjSplashAd);

                //埋点
                MobclickAgent.onEventObject(SplashTTAdActivity.this, "onSplashRenderSuccess", new HashMap<>());
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                //开屏广告渲染失败
                Log.i(TAG, "onSplashRenderFail");
                goToMainActivity();
            }
        }, 3500);  //超时时间(ms)
    }

    private void showSplashAd(CSJSplashAd csjSplashAd) {
        // The listener is attached before the view is added, so the show and close events are not
        // missed.
        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                //开屏广告展示
                Log.i(TAG, "onSplashAdShow");
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                //开屏广告点击
                Log.i(TAG, "onSplashAdClick");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                //开屏广告关闭
                Log.i(TAG, "onSplashAdClose");
                goToMainActivity();
            }
        });
        //展示开屏广告
        View splashView = csjSplashAd.getSplashView();
        // Clearing the container first leaves the ad view as its only child.
        mSplashContainer.removeAllViews();
        mSplashContainer.addView(splashView);
    }

    private void goToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finish takes the splash screen off the back stack, so pressing Back from MainActivity
        // does not return here.
        finish();
    }
}
