/*
 * Turns a TAIConfig into a TaskManager and passes each evaluation call to it. The constructor's
 * config supplies the credentials and the connect timeout, while the read and write timeouts come
 * from ClientConfiguration. The config passed to startOralEvaluation supplies only the VAD
 * settings for that run.
 */
package com.tencent.cloud.soe.entity;

import com.tencent.cloud.soe.auth.LocalCredentialProvider;
import com.tencent.cloud.soe.listener.OralEvaluationStateListener;
import com.tencent.cloud.soe.listener.TAIListener;
import com.tencent.cloud.soe.task.TaskManager;

public class AAIImpl {

    private final TaskManager taskManager;

    public AAIImpl(TAIConfig config) {
        UserInfo userInfo = new UserInfo(config.getAppID(), config.getSecretID(), config.getSecretKey(), config.getToken());
        HttpConfig httpConfig = new HttpConfig(config.getConnectTimeout(), ClientConfiguration.getOralEvaluationReadTimeout(), ClientConfiguration.getOralEvaluationWriteTimeout());
        this.taskManager = new TaskManager(userInfo, httpConfig, new LocalCredentialProvider(config.getSecretKey()));
    }

    public void startOralEvaluation(OralEvaluationRequest oralEvaluationRequest, TAIListener taiListener, OralEvaluationStateListener oralEvaluationStateListener, TAIConfig config) {
        // Cancels whatever evaluation the TaskManager holds before starting the new one.
        // startRecordFileOralEvaluation does no such cancel first.
        cancelOralEvaluation();
        // The VAD flag, auto-stop flag, interval (narrowed from long to int) and decibel threshold
        // are copied into a fresh configuration on each call. A change to the TAIConfig therefore
        // takes effect only at the next start.
        OralEvaluationConfiguration oralEvaluationConfiguration = new OralEvaluationConfiguration.Builder()
                .setSilentDetectTimeOut(config.isEnableVAD())
                .setSilentDetectTimeOutAutoStop(config.isStopOnVadDetected())
                .vadInterval((int) config.getVadInterval())
                .setVadDBThreshold(config.getVadDBThreshold())
                .build();
        taskManager.startOralEvaluation(oralEvaluationRequest, taiListener, oralEvaluationStateListener, oralEvaluationConfiguration);

    }

    /**
     * 停止音频识别。
     */
    public boolean stopOralEvaluation() {
        return taskManager.stopOralEvaluation();
    }

    /**
     * 取消语音识别服务。
     */
    public boolean cancelOralEvaluation() {
        return taskManager.cancelOralEvaluation();
    }


    public void startRecordFileOralEvaluation(OralEvaluationRequest oralEvaluationRequest, TAIListener taiListener) {
        taskManager.startRecordFileOralEvaluation(oralEvaluationRequest, taiListener);
    }

    /**
     * 释放资源。
     */
    public void release() {
        taskManager.release();
    }


}
