/*
 * Builds a CSJ ad SDK config from the given app id and the app name string resource, initialises
 * the SDK with it, then starts it; the start result is only written to the log.
 */
package com.lanrafen.TTAd;

import android.app.Application;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lanrafen.R;

/**
 * 穿山甲（CSJ）广告 SDK 初始化，须在开屏广告（SplashTTAdActivity）加载之前调用。
 */
public class TTManager {

    private static final String TAG = "TTManager";

    public static void init(Application application, String appId) {
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(appId)
                .appName(application.getString(R.string.app_name))
                .build();
        TTAdSdk.init(application, config);
        // Start is called after init so the SDK already holds the config; neither callback retries
        // or reports the outcome beyond the log.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i(TAG, "TTAdSdk start success");
            }

            @Override
            public void fail(int code, String msg) {
                Log.e(TAG, "TTAdSdk start fail: " + code + " " + msg);
            }
        });
    }
}
