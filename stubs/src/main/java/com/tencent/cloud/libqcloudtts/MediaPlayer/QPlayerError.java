/* Stand-in for the Tencent Cloud TTS Android SDK (com.tencent.cloud.libqcloudtts, not served here): only the members this app calls. The synthesis service can not be had here, so synthesis reports an error. */
package com.tencent.cloud.libqcloudtts.MediaPlayer;

public class QPlayerError {
    private final String mMessage;

    public QPlayerError(String message) {
        mMessage = message;
    }

    public String getmMessage() {
        return mMessage;
    }
}
