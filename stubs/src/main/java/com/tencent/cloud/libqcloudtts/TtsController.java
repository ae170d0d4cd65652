/* Stand-in for the Tencent Cloud TTS Android SDK (com.tencent.cloud.libqcloudtts, not served here): only the members this app calls. The synthesis service can not be had here, so synthesis reports an error. */
package com.tencent.cloud.libqcloudtts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class TtsController {
    /** Error code of a synthesis the service could not be reached for. */
    public static final int SERVICE_UNAVAILABLE = 10001;
    private static TtsController instance;

    private String secretId;
    private String secretKey;
    private int onlineVoiceType;
    private TtsMode mode;
    private TtsResultListener listener;

    public static synchronized TtsController getInstance() {
        if (instance == null) {
            instance = new TtsController();
        }
        return instance;
    }

    /** Drops the shared controller; the next getInstance makes a new one. */
    public static synchronized void release() {
        instance = null;
    }

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setOnlineVoiceType(int voiceType) {
        this.onlineVoiceType = voiceType;
    }

    public void init(Context context, TtsMode mode, TtsResultListener listener) {
        this.mode = mode;
        this.listener = listener;
    }

    /** Reports on the main thread that this text could not be synthesized; no audio comes. */
    public void synthesize(String text) {
        TtsResultListener l = listener;
        if (l == null) {
            return;
        }
        String utteranceId = UUID.randomUUID().toString();
        new Handler(Looper.getMainLooper()).post(() -> l.onError(
                new TtsError(SERVICE_UNAVAILABLE, "speech synthesis service is not available (voice " + onlineVoiceType + ")"),
                utteranceId, text));
    }
}
