/*
 * Handles the result of a Huawei update check. onUpdateInfo reads the status extra; when an
 * upgrade exists, it shows a toast and opens the market details page for this package through the
 * held activity. Store errors are only logged, and market install info is ignored.
 */
package com.lanrafen.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.huawei.updatesdk.service.otaupdate.UpdateKey;
import com.huawei.updatesdk.service.otaupdate.UpdateStatusCode;

/**
 * 华为应用内更新检查的回调：有新版本时提示，并打开应用市场中本应用的详情页去更新。
 */
public class HuaWeiUpdateCallback implements CheckUpdateCallBack {
    private static final String TAG = "HuaWeiUpdateCallback";

    private final Activity activity;

    public HuaWeiUpdateCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateInfo(Intent intent) {
        if (intent == null) {
            return;
        }
        // -1 stands for a missing extra, so an intent without a status falls through without any
        // prompt.
        int status = intent.getIntExtra(UpdateKey.STATUS, -1);
        Log.i(TAG, "update status " + status + ", fail code " + intent.getIntExtra(UpdateKey.FAIL_CODE, -1));
        if (status == UpdateStatusCode.HAS_UPGRADE_INFO) {
            ToastUtils.showShort("发现新版本，请更新");
            Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
            // The activity is started only if something resolves the market URI, which avoids
            // ActivityNotFoundException on devices without a market app. The toast shows either
            // way.
            if (market.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(market);
            }
        }
    }

    @Override
    public void onMarketInstallInfo(Intent intent) {
    }

    @Override
    public void onMarketStoreError(int responseCode) {
        Log.e(TAG, "market store error " + responseCode);
    }

    @Override
    public void onUpdateStoreError(int responseCode) {
        Log.e(TAG, "update store error " + responseCode);
    }
}
