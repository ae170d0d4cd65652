/* Stand-in for the Tencent Cloud SOE oral-evaluation Android SDK (not served here): only the members this app calls. */
package com.tencent.cloud.soe.log;

import android.util.Log;

/** The SDK's log: writes to android.util.Log. */
public class AAILogger {
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
