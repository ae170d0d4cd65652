/* Stand-in for the Huawei HMS Core app update SDK (com.huawei.updatesdk, not served here): only the members this app uses. */
package com.huawei.updatesdk.service.otaupdate;

import android.content.Intent;

/** Result of an update check; onUpdateInfo's intent holds UpdateKey extras. */
public interface CheckUpdateCallBack {
    void onUpdateInfo(Intent intent);

    void onMarketInstallInfo(Intent intent);

    void onMarketStoreError(int responseCode);

    void onUpdateStoreError(int responseCode);
}
