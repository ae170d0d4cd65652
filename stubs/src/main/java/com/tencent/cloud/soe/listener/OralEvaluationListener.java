/* Stand-in for the Tencent Cloud SOE oral-evaluation Android SDK (not served here): only the members this app calls. */
package com.tencent.cloud.soe.listener;

import com.tencent.cloud.soe.entity.ClientException;

/** What the recorder (OralEvaluationer) reports to its task. */
public interface OralEvaluationListener {
    void onStart();

    void onFinish();

    void onVoiceDb(float db);

    void onVad();

    void onError(ClientException clientException);

    void audioDatas(short[] audioDatas, int readBufferLength);
}
