/* Stand-in for the Huawei HMS Core account (HUAWEI ID) SDK (not served here): only the members this app calls. Sign-in is not available here, so callers take their own fallback. */
package com.huawei.hms.support.hwid.service;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.support.hwid.HuaweiIdSignInActivity;

/** Sign-in of one activity: its intent opens a screen that answers "cancelled" at once. */
public class HuaweiIdAuthService {
    private final Activity activity;

    public HuaweiIdAuthService(Activity activity) {
        this.activity = activity;
    }

    public Intent getSignInIntent() {
        return new Intent(activity, HuaweiIdSignInActivity.class);
    }
}
