/* Stand-in for the Huawei HMS Core account (HUAWEI ID) SDK (not served here): only the members this app calls. Sign-in is not available here, so callers take their own fallback. */
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.os.Bundle;

/** The sign-in screen: HUAWEI ID can't be had here, so it returns "cancelled" and closes. */
public class HuaweiIdSignInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
