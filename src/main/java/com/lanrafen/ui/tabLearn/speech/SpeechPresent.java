/*
 * Runs one speech-scoring session at a time through TAIOralController and reports the outcome to
 * an ISpeechCallBack. startWordRecord and startSentence pick eval mode 0 or 1 and delegate to
 * startRecord. startRecord releases any earlier controller, builds the request parameters and
 * config, creates a fresh controller and starts evaluation with a listener. On finish the JSON
 * result is parsed into OralEvaluationResult and passed on with the reference text, then usage is
 * counted; on error both exceptions go to the callback. stop and cancel act on the latest
 * controller and do nothing before the first start.
 */
package com.lanrafen.ui.tabLearn.speech;

import android.util.Log;

import com.lanvatia.OralEvaluationResult;
import com.google.gson.Gson;
import com.tencent.cloud.soe.TAIOralController;
import com.tencent.cloud.soe.audio.data.TAIDataSource;
import com.tencent.cloud.soe.entity.ClientException;
import com.tencent.cloud.soe.entity.OralEvaluationRequest;
import com.tencent.cloud.soe.entity.ServerException;
import com.tencent.cloud.soe.entity.TAIConfig;
import com.tencent.cloud.soe.listener.TAIListener;
import com.lanrafen.http.AiOperationStatistics;
import com.lanrafen.ui.aiwriting.AiConfig;

import java.util.Map;
import java.util.TreeMap;

public class SpeechPresent {
    /**
     * Holds only the most recent controller; each startRecord replaces it, so stop and cancel
     * always target the latest session.
     */
    TAIOralController taiOralController;
    /**
     * Read by the listener when a result arrives, not when it is created, so setSpeechCallBack
     * during a session redirects that session's result.
     */
    ISpeechCallBack mSpeechCallBack;
    /**
     * Its speech method runs once per successful evaluation, after the callback has received the
     * result.
     */
    AiOperationStatistics aiOperationStatistics = new AiOperationStatistics();

    public SpeechPresent(ISpeechCallBack callBack) {
        this.mSpeechCallBack = callBack;
    }

    public void setSpeechCallBack(ISpeechCallBack speechCallBack) {
        this.mSpeechCallBack = speechCallBack;
    }

    /**
     * 开始单词录音
     *
     * @param text
     */
    public void startWordRecord(String text) {
        // Word mode: eval_mode 0 with score_coeff 1 on the 16k_en engine.
        startRecord("16k_en",0,1,text);
    }

    /**
     * 开始句子录音
     *
     * @param text
     */
    public void startSentence(String text) {
        // Sentence mode: the same as a word except eval_mode 1.
        startRecord("16k_en",1,1,text);
    }

    /**
     * * @param serverEngineType         语音引擎选择
     * 《16k_en》 全年龄段英语语音评测引擎eval_mode : 0 -- 英文单词 1 -- 英文句子
     */
    public void startRecord(String serverEngineType,int evalMode,int score_coeff,String ref_text) {
        // 1.实例化评测控制类
        if (taiOralController != null) {
            // Releasing before replacement keeps two controllers from being active at once.
            taiOralController.release();
        }
        // A TreeMap iterates its keys alphabetically: eval_mode, ref_text, score_coeff,
        // server_engine_type.
        Map<String, Object> apiRequestParams = new TreeMap<String, Object>();
        apiRequestParams.put("server_engine_type", serverEngineType);
        apiRequestParams.put("eval_mode", evalMode);
        apiRequestParams.put("score_coeff", score_coeff);
        apiRequestParams.put("ref_text", ref_text);
        // Credentials come from the AiConfig singleton. Voice activity detection and stop-on-VAD
        // are both off, so this class ends a recording only through stop() or cancel().
        TAIConfig taiConfig = new TAIConfig.Builder().appID(AiConfig.getInstance().getTencentAppId()).secretID(AiConfig.getInstance().getSpeechSecretId()).secretKey(AiConfig.getInstance().getSpeechSecretKey())
                .token("").apiParams(apiRequestParams).enableVAD(false)
                .stopOnVadDetected(false).dataSource(new TAIDataSource(true)).build();

        taiOralController = new TAIOralController(taiConfig);
        TAIListener listener = new TAIListener() {
            @Override
            public void onMessage(String message) {
                Log.i("SpeechLearnActivity",  "onMessage");
                Log.i("SpeechLearnActivity", message);
            }

            @Override
            public void onVolumeDb(float db) {

            }

            @Override
            public void onVad() {

            }

            @Override
            public void onFinish(String result) {
                // Logs the raw JSON before parsing, so it is still visible if parsing fails.
                Log.i("SpeechLearnActivity",  result);
                Gson gson = new Gson();
                // Malformed JSON makes fromJson throw here, before the callback or the statistics
                // call runs.
                OralEvaluationResult oralEvaluationResult = gson.fromJson(result, OralEvaluationResult.class);
                // ref_text is the startRecord argument captured by the listener, so each result is
                // paired with the text its own session was started with.
                mSpeechCallBack.speechFinish(oralEvaluationResult,ref_text);
                aiOperationStatistics.speech();
            }

            @Override
            public void onError(OralEvaluationRequest request, ClientException clientException, ServerException serverException, String s) {
                // The callback is told about the failure, then the client exception message is logged.
                mSpeechCallBack.speechError(clientException, serverException);
                Log.i("SpeechLearnActivity",  clientException.getMessage());
            }
        };
        // Recording and evaluation run from here; results arrive later through the listener, not
        // as a return value.
        taiOralController.startOralEvaluation(listener);

    }

    /**
     * Ends recording so the session can finish and report through onFinish or onError.
     */
    public void stop() {
        if (taiOralController != null) {
            taiOralController.stopOralEvaluation();
        }
    }

    /**
     * Calls cancelOralEvaluation instead of stopOralEvaluation; it is ignored if no session was
     * ever started.
     */
    public void cancel() {
        if (taiOralController != null) {
            taiOralController.cancelOralEvaluation();
        }
    }

    /**
     * 语音回调
     */
    public interface ISpeechCallBack {
        /**
         * ref_text is the text passed to startRecord for the session that produced this result.
         */
        void speechFinish(OralEvaluationResult result, String ref_text);

        void speechError(ClientException clientException, ServerException serverException);
    }
}
