/* Stand-in for the Huawei HMS Core account (HUAWEI ID) SDK (not served here): only the members this app calls. Sign-in is not available here, so callers take their own fallback. */
package com.huawei.hms.support.hwid.request;

public class HuaweiIdAuthParamsHelper {
    private boolean idToken;

    public HuaweiIdAuthParamsHelper(HuaweiIdAuthParams params) {
        this.idToken = params.isIdToken();
    }

    public HuaweiIdAuthParamsHelper setIdToken() {
        idToken = true;
        return this;
    }

    public HuaweiIdAuthParams createParams() {
        return new HuaweiIdAuthParams(idToken);
    }
}
