/* Stand-in for the Tencent Cloud TTS Android SDK (com.tencent.cloud.libqcloudtts, not served here): only the members this app calls. The synthesis service can not be had here, so synthesis reports an error. */
package com.tencent.cloud.libqcloudtts.MediaPlayer;

public interface QCloudPlayerCallback {
    void onTTSPlayStart();

    void onTTSPlayWait();

    void onTTSPlayResume();

    void onTTSPlayPause();

    void onTTSPlayNext(String utteranceId, String text);

    void onTTSPlayStop();

    void onTTSPlayError(QPlayerError error);

    void onTTSPlayProgress(String content, int progress);
}
