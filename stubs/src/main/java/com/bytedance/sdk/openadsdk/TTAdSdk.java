/* Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk, not served here): only the members this app calls. The SDK starts, but no ad is ever filled. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static TTAdConfig config;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /** Reports on the main thread: success after init, otherwise a failure. */
    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config != null) {
                callback.success();
            } else {
                callback.fail(4000, "TTAdSdk.init was not called");
            }
        });
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
