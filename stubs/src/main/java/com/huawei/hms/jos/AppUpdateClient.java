/* Stand-in for the Huawei HMS Core JOS / app update SDK (not served here): only the members this app calls. Init works; the update check finds no update. */
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.huawei.updatesdk.service.otaupdate.UpdateKey;
import com.huawei.updatesdk.service.otaupdate.UpdateStatusCode;

public class AppUpdateClient {
    /** No app store is reachable here: answers "no upgrade info" on the main thread. */
    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent intent = new Intent();
            intent.putExtra(UpdateKey.STATUS, UpdateStatusCode.NO_UPGRADE_INFO);
            callBack.onUpdateInfo(intent);
        });
    }
}
