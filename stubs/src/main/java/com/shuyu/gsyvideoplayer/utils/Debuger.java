/* Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer, not served here): only the members this app calls. */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

/** Player log. */
public final class Debuger {
    private static final String TAG = "GSYVideoPlayer";

    private Debuger() {
    }

    public static void printfError(String message) {
        Log.e(TAG, message);
    }
}
