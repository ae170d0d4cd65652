/* Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk, not served here): only the members this app calls. The SDK starts, but no ad is ever filled. */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
