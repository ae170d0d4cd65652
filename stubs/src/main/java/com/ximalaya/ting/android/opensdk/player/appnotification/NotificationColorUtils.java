/* Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk, not served here): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.player.appnotification;

/** Whether the app targets Android 7 (API 24) or later; kept as the app sets it. */
public class NotificationColorUtils {
    public static boolean isTargerSDKVersion24More = false;
}
