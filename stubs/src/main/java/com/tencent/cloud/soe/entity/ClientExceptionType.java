/* Stand-in for the Tencent Cloud SOE oral-evaluation Android SDK (not served here): only the members this app calls. */
package com.tencent.cloud.soe.entity;

/** Kinds of client-side failure, each with a code and a default message. */
public enum ClientExceptionType {
    UNKNOWN_ERROR(-100, "unknown error"),
    AUDIO_RECORD_INIT_FAILED(-101, "audio record init failed"),
    AUDIO_RECORD_START_FAILED(-102, "audio record start failed"),
    WEBSOCKET_NETWORK_FAILED(-103, "websocket network failed");

    private final int code;
    private final String message;

    ClientExceptionType(int code, String message) {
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
