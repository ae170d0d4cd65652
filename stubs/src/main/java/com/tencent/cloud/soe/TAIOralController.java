/* Stand-in for the Tencent Cloud SOE oral-evaluation Android SDK (not served here): only the members this app calls. */
package com.tencent.cloud.soe;

import com.tencent.cloud.soe.entity.AAIClient;
import com.tencent.cloud.soe.entity.OralEvaluationRequest;
import com.tencent.cloud.soe.entity.TAIConfig;
import com.tencent.cloud.soe.listener.OralEvaluationStateListener;
import com.tencent.cloud.soe.listener.TAIListener;

/**
 * The entry of an evaluation: builds the request from the config (API parameters, PCM source or
 * recorded file bytes) and runs it through an AAIClient.
 */
public class TAIOralController {
    private final TAIConfig config;
    private final AAIClient aaiClient;

    public TAIOralController(TAIConfig config) {
        this.config = config;
        this.aaiClient = new AAIClient(config);
    }

    public void startOralEvaluation(TAIListener listener) {
        startOralEvaluation(listener, null);
    }

    public void startOralEvaluation(TAIListener listener, OralEvaluationStateListener stateListener) {
        OralEvaluationRequest request = new OralEvaluationRequest.Builder()
                .setApiParams(config.getApiParams())
                .pcmAudioDataSource(config.getDataSource())
                .setRecordFileAudioData(config.getRecordAudioData())
                .build();
        if (config.getRecordAudioData() != null) {
            aaiClient.startRecordFileOralEvaluation(request, listener);
        } else {
            aaiClient.startOralEvaluation(request, listener, stateListener, config);
        }
    }

    public boolean stopOralEvaluation() {
        return aaiClient.stopOralEvaluation();
    }

    public boolean cancelOralEvaluation() {
        return aaiClient.cancelOralEvaluation();
    }

    public void release() {
        aaiClient.release();
    }
}
