/*
 * Public entry point for oral evaluation. Construction wraps an AAIImpl built from the given
 * TAIConfig and may start a request for the server clock offset, which is shared through
 * QCloudServiceTimeManager.getInstance(). Every start, stop, cancel and release call is forwarded
 * unchanged to that one AAIImpl, so the client's lifetime matches the impl's and its TaskManager.
 */
package com.tencent.cloud.soe.entity;

import android.util.Log;

import com.tencent.cloud.soe.listener.OralEvaluationStateListener;
import com.tencent.cloud.soe.listener.TAIListener;
import com.tencent.cloud.soe.task.net.networktime.QCloudServiceTimeClient;
import com.tencent.cloud.soe.task.net.networktime.QCloudServiceTimeListener;
import com.tencent.cloud.soe.task.net.networktime.QCloudServiceTimeManager;

/**
 * Description: 1.通过AAIClient来初始化ServiceTime
 */
public class AAIClient {

  private static final String TAG = AAIClient.class.getSimpleName();
  private final AAIImpl       aaiImpl;

  public AAIClient(TAIConfig config) {
    this.aaiImpl = new AAIImpl(config);
    initServiceTime();
  }

  public void startOralEvaluation(OralEvaluationRequest audioRecognizeRequest, TAIListener listener, OralEvaluationStateListener audioRecognizeStateListener, TAIConfig taiConfig) {
    this.aaiImpl.startOralEvaluation(audioRecognizeRequest, listener, audioRecognizeStateListener, taiConfig);
  }

  public void startRecordFileOralEvaluation(OralEvaluationRequest oralEvaluationRequest, TAIListener taiListener) {
    this.aaiImpl.startRecordFileOralEvaluation(oralEvaluationRequest, taiListener);
  }

  /**
   * 停止音频识别。
   */
  public boolean stopOralEvaluation() {
    return aaiImpl.stopOralEvaluation();
  }

  /**
   * 取消语音识别服务。
   */
  public boolean cancelOralEvaluation() {
    return aaiImpl.cancelOralEvaluation();
  }

  /**
   * 释放资源。
   */
  public void release() {
    aaiImpl.release();
  }

  // -1 means the offset to the server time has not been requested yet
  private void initServiceTime() {
    if (QCloudServiceTimeManager.getInstance().getDiffTime() == -1L) {
      // Writing 0 before sending the request means an AAIClient built later sees a value other
      // than -1 and does not send a second request. Until an answer arrives, the offset is treated
      // as zero.
      QCloudServiceTimeManager.getInstance().setDiffTime(0);
      QCloudServiceTimeClient qCloudServiceTimeClient = new QCloudServiceTimeClient();
      qCloudServiceTimeClient.setServiceTimeListener(new QCloudServiceTimeListener() {
        @Override
        public void onServiceTime(long diffTime) {
          long offset = 0;
          if (diffTime != 0) {
            // The received value is taken as server time in epoch seconds, and the offset is
            // server seconds minus local seconds: server 1000 and local 990 give 10. A received 0
            // leaves the offset at 0.
            offset = diffTime - (System.currentTimeMillis() / 1000);
            Log.d(TAG, "onServiceTime: diffTime=" + offset);
          }
          QCloudServiceTimeManager.getInstance().setDiffTime(offset);
        }

      });
      qCloudServiceTimeClient.requestServiceTime();
    }
  }


}
