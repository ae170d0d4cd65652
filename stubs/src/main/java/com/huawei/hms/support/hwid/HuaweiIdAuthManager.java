/* Stand-in for the Huawei HMS Core account (HUAWEI ID) SDK (not served here): only the members this app calls. Sign-in is not available here, so callers take their own fallback. */
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaweiIdAuthManager {
    /** Status code of a sign-in that did not happen (cancelled). */
    public static final int SIGN_IN_CANCELLED = 2012;

    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService(activity);
    }

    /** No sign-in can succeed here: the task is always failed. */
    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        return Tasks.fromException(new ApiException(new Status(SIGN_IN_CANCELLED, "HUAWEI ID sign-in is not available on this device")));
    }
}
