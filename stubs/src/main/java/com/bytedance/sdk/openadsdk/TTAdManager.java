/* Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk, not served here): only the members this app calls. The SDK starts, but no ad is ever filled. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {
    /** Error code of a request that got no ad. */
    public static final int NO_AD = 20001;

    /** A loader whose every load reports "no ad" on the main thread. */
    public TTAdNative createAdNative(Context context) {
        return (adSlot, listener, timeout) -> new Handler(Looper.getMainLooper()).post(
                () -> listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad filled for code id '" + adSlot.getCodeId() + "'")));
    }
}
