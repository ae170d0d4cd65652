/* Stand-in for the Tencent Cloud SOE oral-evaluation Android SDK (not served here): only the members this app calls. */
package com.tencent.cloud.soe.entity;

/** Kinds of client-side failure, each with a default message. */
public enum ClientExceptionType {
    UNKNOWN_ERROR("unknown error"),
    AUDIO_RECORD_INIT_FAILED("audio record init failed"),
    AUDIO_RECORD_START_FAILED("audio record start failed"),
    WEBSOCKET_NETWORK_FAILED("websocket network failed");

    private final String message;

    ClientExceptionType(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
