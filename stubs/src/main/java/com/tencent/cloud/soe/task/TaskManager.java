/* Stand-in for the Tencent Cloud SOE oral-evaluation Android SDK (not served here): only the members this app calls. */
package com.tencent.cloud.soe.task;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.soe.auth.LocalCredentialProvider;
import com.tencent.cloud.soe.entity.ClientException;
import com.tencent.cloud.soe.entity.HttpConfig;
import com.tencent.cloud.soe.entity.OralEvaluationConfiguration;
import com.tencent.cloud.soe.entity.OralEvaluationRequest;
import com.tencent.cloud.soe.entity.ServerException;
import com.tencent.cloud.soe.entity.UserInfo;
import com.tencent.cloud.soe.listener.OralEvaluationStateListener;
import com.tencent.cloud.soe.listener.TAIListener;
import com.tencent.cloud.soe.log.AAILogger;
import com.tencent.cloud.soe.task.net.LocalEvaluationSocket;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Runs one evaluation task at a time on a worker thread. The tasks talk to the evaluation service
 * through a web socket; that service can't be had here, so this manager's client answers every
 * connection with a LocalEvaluationSocket (see there), and the HttpConfig timeouts go unused.
 * The TAIListener's calls reach the app on the main thread, as the app's listeners touch views.
 */
public class TaskManager {
    private final UserInfo userInfo;
    private final LocalCredentialProvider credentialProvider;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final OkHttpClient client = new OkHttpClient() {
        @Override
        public WebSocket newWebSocket(Request request, WebSocketListener listener) {
            return new LocalEvaluationSocket(request, listener);
        }
    };
    private OralEvaluationTask oralEvaluationTask;
    private RecordFileOralEvaluationTask recordFileTask;
    private boolean stopRequested;

    public TaskManager(UserInfo userInfo, HttpConfig httpConfig, LocalCredentialProvider credentialProvider) {
        this.userInfo = userInfo;
        this.credentialProvider = credentialProvider;
    }

    public synchronized void startOralEvaluation(OralEvaluationRequest request, TAIListener taiListener,
                                                 OralEvaluationStateListener stateListener, OralEvaluationConfiguration configuration) {
        OralEvaluationer evaluationer = new OralEvaluationer(request.getPcmAudioDataSource(), configuration);
        stopRequested = false;
        oralEvaluationTask = new OralEvaluationTask(request, evaluationer, userInfo, client, credentialProvider);
        oralEvaluationTask.setTAIListener(onMainThread(taiListener));
        oralEvaluationTask.setOralEvaluationStateListener(stateListener);
        run(oralEvaluationTask);
    }

    public synchronized void startRecordFileOralEvaluation(OralEvaluationRequest request, TAIListener taiListener) {
        stopRequested = false;
        recordFileTask = new RecordFileOralEvaluationTask(request, userInfo, client, credentialProvider);
        recordFileTask.setTAIListener(onMainThread(taiListener));
        run(recordFileTask);
    }

    private static TAIListener onMainThread(TAIListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        return new TAIListener() {
            @Override
            public void onMessage(String message) {
                main.post(() -> listener.onMessage(message));
            }

            @Override
            public void onFinish(String result) {
                main.post(() -> listener.onFinish(result));
            }

            @Override
            public void onError(OralEvaluationRequest request, ClientException clientException,
                                ServerException serverException, String message) {
                main.post(() -> listener.onError(request, clientException, serverException, message));
            }

            @Override
            public void onVolumeDb(float db) {
                main.post(() -> listener.onVolumeDb(db));
            }

            @Override
            public void onVad() {
                main.post(() -> listener.onVad());
            }
        };
    }

    /** A task whose socket is closed under it (cancelled meanwhile) just ends there. */
    private void run(Runnable task) {
        executor.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                AAILogger.warn("TaskManager", "evaluation task ended: " + e);
            }
        });
    }

    /** Stops recording; the task still sends the rest and reports its result. */
    public synchronized boolean stopOralEvaluation() {
        stopRequested = true;
        boolean stopped = false;
        if (oralEvaluationTask != null) {
            stopped = oralEvaluationTask.stop();
        }
        if (recordFileTask != null) {
            stopped = recordFileTask.stop() || stopped;
        }
        return stopped;
    }

    /** Drops the running evaluation; no result is reported. */
    public synchronized boolean cancelOralEvaluation() {
        boolean cancelled = false;
        if (oralEvaluationTask != null) {
            cancelled = oralEvaluationTask.cancel();
            oralEvaluationTask = null;
        }
        if (recordFileTask != null) {
            cancelled = recordFileTask.cancel() || cancelled;
            recordFileTask = null;
        }
        return cancelled;
    }

    /** Takes no new tasks. A stopped task still finishes and reports; one still recording is dropped. */
    public synchronized void release() {
        if (!stopRequested) {
            cancelOralEvaluation();
        }
        executor.shutdown();
    }
}
