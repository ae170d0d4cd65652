/*
 * Reads the app's Umeng channel and app key from manifest meta-data, and tells whether the channel
 * is huawei. Each lookup goes through getMetaData, so a missing key or package gives an empty
 * string.
 */
package com.lanrafen.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 友盟配置：渠道和 AppKey 取自 AndroidManifest 的 meta-data（UMENG_CHANNEL、UMENG_APPKEY）。
 */
public class UmengConfig {

    private static final String HUAWEI_CHANNEL = "huawei";

    /**
     * 渠道名，未配置时为空串
     */
    public static String getChannelData(Context context) {
        return getMetaData(context, "UMENG_CHANNEL");
    }

    public static String getUMAppKey(Context context) {
        return getMetaData(context, "UMENG_APPKEY");
    }

    public static boolean isHuaweiChannel(Context context) {
        // The match ignores case, so HUAWEI also counts; an empty channel never matches.
        return HUAWEI_CHANNEL.equalsIgnoreCase(getChannelData(context));
    }

    private static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // The null check keeps String.valueOf from turning a missing entry into the text
            // "null".
            if (metaData != null && metaData.get(key) != null) {
                return String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
