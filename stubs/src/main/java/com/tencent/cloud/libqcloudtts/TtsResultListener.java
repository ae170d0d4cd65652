/* Stand-in for the Tencent Cloud TTS Android SDK (com.tencent.cloud.libqcloudtts, not served here): only the members this app calls. The synthesis service can not be had here, so synthesis reports an error. */
package com.tencent.cloud.libqcloudtts;

import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.QCloudOfflineAuthInfo;

public interface TtsResultListener {
    void onSynthesizeData(byte[] data, String utteranceId, String text, int engineType);

    void onSynthesizeData(byte[] data, String utteranceId, String text, int engineType, String requestId);

    void onSynthesizeData(byte[] data, String utteranceId, String text, int engineType, String requestId, String respJson);

    void onError(TtsError error, String utteranceId, String text);

    void onOfflineAuthInfo(QCloudOfflineAuthInfo info);
}
