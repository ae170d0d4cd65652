/* Stand-in for the Tencent Cloud TTS Android SDK (com.tencent.cloud.libqcloudtts, not served here): only the members this app calls. The synthesis service can not be had here, so synthesis reports an error. */
package com.tencent.cloud.libqcloudtts;

public class TtsError {
    private final int code;
    private final String message;

    public TtsError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
