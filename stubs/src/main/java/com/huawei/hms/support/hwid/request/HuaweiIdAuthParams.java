/* Stand-in for the Huawei HMS Core account (HUAWEI ID) SDK (not served here): only the members this app calls. Sign-in is not available here, so callers take their own fallback. */
package com.huawei.hms.support.hwid.request;

/** What a sign-in asks for. */
public class HuaweiIdAuthParams {
    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM = new HuaweiIdAuthParams(false);

    private final boolean idToken;

    HuaweiIdAuthParams(boolean idToken) {
        this.idToken = idToken;
    }

    public boolean isIdToken() {
        return idToken;
    }
}
