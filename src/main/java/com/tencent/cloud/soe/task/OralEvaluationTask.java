/*
 * Runs one oral-evaluation session: it registers itself as the listener of an OralEvaluationer
 * recorder, opens a signed OkHttp websocket, and streams recorded PCM slices from the thread that
 * executes run(). Recorder callbacks put audio slices (type 0) and a stop marker (type 1) into a
 * blocking queue, which run() drains every 40 ms once the socket is open, sending binary audio and
 * then an end text frame. Server text replies are parsed for a final flag or a nonzero code;
 * either one is reported to the TAIListener and cancels the task. Volatile flags shared by the
 * recorder, socket and loop threads coordinate shutdown, and onStopRecord waits until recording
 * has stopped and the network side has finished or no socket is open.
 */
package com.tencent.cloud.soe.task;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.cloud.soe.auth.AbsCredentialProvider;
import com.tencent.cloud.soe.entity.ClientException;
import com.tencent.cloud.soe.entity.ClientExceptionType;
import com.tencent.cloud.soe.entity.OralEvaluationRequest;
import com.tencent.cloud.soe.entity.ServerException;
import com.tencent.cloud.soe.entity.UserInfo;
import com.tencent.cloud.soe.listener.OralEvaluationBufferListener;
import com.tencent.cloud.soe.listener.OralEvaluationListener;
import com.tencent.cloud.soe.listener.OralEvaluationStateListener;
import com.tencent.cloud.soe.listener.TAIListener;
import com.tencent.cloud.soe.log.AAILogger;
import com.tencent.cloud.soe.task.net.RequestMessage;
import com.tencent.cloud.soe.task.net.VoiceIdFactory;
import com.tencent.cloud.soe.task.net.WebsocketParamUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

public class OralEvaluationTask implements Runnable {

    private static final String TAG = OralEvaluationTask.class.getName();

    private final OkHttpClient okHttpClient;

    private final AbsCredentialProvider credentialProvider;

    private final UserInfo userInfo;

    private final OralEvaluationer mOralEvaluationer;

    private final OralEvaluationRequest oralEvaluationRequest;

    /**
     * Set by cancel() and cleared when recording starts; while it is true the buffer listener
     * refuses new slices, and run() sends nothing more and exits on its next pass.
     */
    private volatile boolean isCancel = false;
    /**
     * Set by stop(), cancel() and the VAD auto-stop. It makes run() send the end frame and leave,
     * stops onFailure from reporting errors, and makes onOpen close a socket that opens late.
     */
    private volatile boolean socketEnd = false;
    private Map<String, String> orderVoiceIdMap;
    /**
     * Written only by run(); ends the send loop.
     */
    private volatile boolean isExit = false;

    /**
     * Wall-clock milliseconds of the socket opening or of the latest text reply.
     */
    private long last_getReponse_time = 0;

    /**
     * isRecordStop and isNetworkReqDone together gate onStopRecord: whichever side finishes second
     * calls realCallbackStopRecordEvent.
     */
    private volatile boolean isRecordStop = false;
    private volatile boolean isNetworkReqDone = false;

    private TAIListener taiListener;
    private OralEvaluationStateListener oralEvaluationStateListener;

    /**
     * Unbounded, so put() never waits for capacity; the recorder thread fills it and run() drains
     * it.
     */
    private final BlockingQueue<AudioMessage> blockingQueue;

    /**
     * Serializes start() with each send step of run(), so no slice goes out while start() is still
     * installing listeners and connecting.
     */
    private final Object syncObject = new Object();

    /**
     * Assigned in onOpen and cleared under the task's monitor; readers copy it into a local first
     * so a concurrent clear cannot null it between their check and their send.
     */
    private WebSocket mSocket;


    public OralEvaluationTask(OralEvaluationRequest oralEvaluationRequest, OralEvaluationer oralEvaluationer,
                              UserInfo userInfo, OkHttpClient okHttpClient, AbsCredentialProvider credentialProvider) {
        this.oralEvaluationRequest = oralEvaluationRequest;
        this.mOralEvaluationer = oralEvaluationer;
        this.userInfo = userInfo;
        // Each task keeps the client passed to its own constructor.
        this.okHttpClient = okHttpClient;
        this.credentialProvider = credentialProvider;
        this.orderVoiceIdMap = new HashMap<>();
        blockingQueue = new LinkedBlockingDeque<>();
    }

    /**
     * Each connect uses a fresh voiceId. newWebSocket returns at once, and mSocket stays null
     * until onOpen, so slices wait in the queue until then.
     */
    public void websocketConnect(final OralEvaluationRequest oralEvaluationRequest) {
        String voiceId = VoiceIdFactory.voiceId();
        AAILogger.info(TAG, "voiceId = " + voiceId);
        //生成voiceId以及OralEvaluationRequest与userinfo转换成要传的param
        Map<String, String> params = WebsocketParamUtils.buildWebsocketParams(voiceId, oralEvaluationRequest, userInfo);
        //有了param根据签名方法进行签名生成url
        String url = null;
        try {
            // Signing can fail only with an encoding error here; the error is reported with a null
            // request and the task cancels without ever connecting.
            url = WebsocketParamUtils.buildServerUrl(params, userInfo, credentialProvider);
        } catch (UnsupportedEncodingException e) {
            if (taiListener != null) {
                this.taiListener.onError(null, new ClientException(ClientExceptionType.UNKNOWN_ERROR, e.toString()),
                        null, null);
                isNetworkReqDone = true;
                if (isRecordStop) {
                    realCallbackStopRecordEvent();
                }
            }
            this.cancel();
            e.printStackTrace();
            return;
        }
        AAILogger.info(TAG, url);
        //根据url和okhttp属性生成webscket request
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // The token header is added only when the user info carries one.
        if (userInfo.getToken() != null) {
            builder.header("X-TC-Token", userInfo.getToken());
        }
        String userAgent = String.format("Android-sdk-%s", "v2.0.3_f555d71");
        // Removing the header first makes this User-Agent replace any existing value instead of
        // adding a second one.
        builder.removeHeader("User-Agent").addHeader("User-Agent", userAgent);
        Request request = builder.build();

        AAILogger.info(TAG, "prepare send websocket connect." + url);
        //把request send出去，返回websocket对象
        okHttpClient.newWebSocket(request,
                new WebSocketListener() {
                    //接收到消息进行回调
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        super.onMessage(webSocket, text);
                        if (taiListener != null) {
                            taiListener.onMessage(text);
                        }
                        // Any text reply, final or not, refreshes the timestamp.
                        last_getReponse_time = System.currentTimeMillis();
                        AAILogger.info(TAG, "WebSocketListener onMessage String" + text);
                        try {
                            //解析json
                            JSONObject jsonObject = new JSONObject(text);
                            Log.d(TAG, "jsonObject: " + jsonObject.toString());
                            // getInt and getString throw if "code" or "message" is missing, so
                            // such a reply falls to the catch below and is only logged, even if it
                            // is marked final.
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");
                            //是否是最后一条消息
                            if (jsonObject.has("final") && TextUtils.equals(jsonObject.getString("final"), "1")) {
                                if (taiListener != null) {
                                    taiListener.onFinish(text);
                                    isNetworkReqDone = true;
                                }
                                if (isRecordStop) {
                                    realCallbackStopRecordEvent();
                                }
                                cancel();
                            } else if (code != 0) {//有异常
                                if (taiListener != null) {
                                    taiListener.onError(oralEvaluationRequest, null,
                                            new ServerException(code, message), text);
                                    mOralEvaluationer.stop();
                                    isNetworkReqDone = true;
                                    if (isRecordStop) {
                                        realCallbackStopRecordEvent();
                                    }
                                }
                                cancel();
                            } else {
                                AAILogger.warn(TAG, "result json Parse error| json test="
                                        + text);
                            }
                        } catch (JSONException e) {
                            AAILogger.warn(TAG, "result json Parse error"
                                    + e + "| json test=" + text);
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onClosed(WebSocket webSocket, int code, String reason) {
                        super.onClosed(webSocket, code, reason);
                        AAILogger.info(TAG, "WebSocketListener onClosed" + reason);
                    }

                    @Override
                    public void onClosing(WebSocket webSocket, int code, String reason) {
                        super.onClosing(webSocket, code, reason);
                        AAILogger.info(TAG, "WebSocketListener onClosing" + reason);
                    }

                    @Override
                    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                        super.onFailure(webSocket, t, response);
                        // Failures after stop() or cancel(), including those caused by closing the
                        // socket, are not reported; the recorder stop and cancel below still run.
                        if (!socketEnd) {
                            if (taiListener != null) {
                                if (response != null) {
                                    AAILogger.info(TAG, "WebSocketListener onFailure" + response.message());
                                    taiListener.onError(oralEvaluationRequest,
                                            new ClientException(ClientExceptionType.WEBSOCKET_NETWORK_FAILED,
                                                    response.message()), null, null);
                                } else {
                                    AAILogger.info(TAG, "WebSocketListener onFailure throwable" + t);
                                    taiListener.onError(oralEvaluationRequest,
                                            new ClientException(ClientExceptionType.WEBSOCKET_NETWORK_FAILED,
                                                    t != null ? t.toString() : null), null, null);
                                }
                                isNetworkReqDone = true;
                                if (isRecordStop) {
                                    realCallbackStopRecordEvent();
                                }
                            }
                        }
                        // Runs whether or not the failure was reported, so a dropped connection
                        // always ends recording and the send loop.
                        mOralEvaluationer.stop();
                        cancel();
                        if (response != null) {
                            response.close();
                        }
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, ByteString bytes) {
                        super.onMessage(webSocket, bytes);
                        AAILogger.info(TAG, "WebSocketListener onMessage ByteString" + bytes.utf8());
                    }

                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        super.onOpen(webSocket, response);
                        last_getReponse_time = System.currentTimeMillis();
                        // The session was stopped while the handshake was in flight, so the new
                        // socket is closed with code 4102 instead of being stored.
                        if (socketEnd) {
                            AAILogger.warn(TAG, "evaluation is stopped before socket open");
                            webSocket.close(4102, "evaluation is stopped before socket open");
                            // Takes the same monitor as disConnectWebsocket so clearing mSocket
                            // cannot interleave with a concurrent close.
                            synchronized (OralEvaluationTask.this) {
                                mSocket = null;
                                response.close();
                                cancel();
                                return;
                            }
                        }
                        mSocket = webSocket;
                        AAILogger.info(TAG, "WebSocketListener onOpen" + response.message());
                    }
                });
    }

    /**
     * Clears the listener first, so no onError or onFinish reaches the app after a cancel. close()
     * queues the 4101 close frame, and cancel() then drops the connection without waiting for the
     * server's reply.
     */
    public void disConnectWebsocket() {
        this.taiListener = null;
        synchronized (OralEvaluationTask.this) {
            if (mSocket != null) {
                mSocket.close(4101, "user cancel evaluation");
                mSocket.cancel();
                mSocket = null;
                AAILogger.info(TAG, "disConnectWebsocket socket is close");
            }
        }
    }

    /**
     * Only marks the end; the actual end frame and shutdown happen in run() and in the socket
     * callbacks.
     */
    public void readyDisConnectWebsocket() {
        this.socketEnd = true;
    }

    public void setOralEvaluationStateListener(OralEvaluationStateListener oralEvaluationStateListener) {
        this.oralEvaluationStateListener = oralEvaluationStateListener;
    }

    public void setTAIListener(TAIListener taiListener) {
        this.taiListener = taiListener;
    }

    /**
     * Recorder errors are reported with the request and then cancel the whole task.
     */
    private void handleOnError(ClientException clientException) {
        AAILogger.error(TAG, "handle on error:" + clientException.toString());
        if (taiListener != null) {
            taiListener.onError(oralEvaluationRequest, clientException, null, null);
            isNetworkReqDone = true;
            if (isRecordStop) {
                realCallbackStopRecordEvent();
            }
        }
        cancel();
    }

    private void handleOnVad() {
        if (taiListener != null) {
            taiListener.onVad();
        }
        // With silent-timeout auto-stop enabled, a VAD event ends the session the same way stop()
        // does.
        if (mOralEvaluationer.isSilentDetectTimeOutAutoStop()) {
            mOralEvaluationer.stop();
            readyDisConnectWebsocket();
        }
    }

    private void handleStartRecord() {
        AAILogger.debug(TAG, "handle start record");
        // Cleared here so a task restarted after a cancel accepts slices again.
        isCancel = false;
        if (oralEvaluationStateListener != null) {
            oralEvaluationStateListener.onStartRecord(oralEvaluationRequest);
        }
    }

    private void handleStopRecord() {
        try {
            // The marker is queued behind every slice already recorded, so run() sends the end
            // frame only after that audio.
            blockingQueue.put(new AudioMessage(1, null));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        isRecordStop = true;
        // If the server already finished or the socket never opened, no later network callback
        // will fire onStopRecord, so it fires now; otherwise the final, error or failure path
        // fires it.
        if (isNetworkReqDone || mSocket == null) {
            realCallbackStopRecordEvent();
        }
    }

    /**
     * Sleeps 100 ms on whichever thread calls it (recorder or OkHttp callback) before notifying
     * the app.
     */
    private void realCallbackStopRecordEvent() {
        AAILogger.debug(TAG, "handle stop record");
        if (oralEvaluationStateListener != null) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            oralEvaluationStateListener.onStopRecord(oralEvaluationRequest);
        }
    }

    private void handleVoiceDb(float db) {
        if (taiListener != null) {
            taiListener.onVolumeDb(db);
        }
    }

    private void handleVoiceDatas(short[] audioDatas, int readBufferLength) {
        if (oralEvaluationStateListener != null) {
            oralEvaluationStateListener.onAudioData(audioDatas, readBufferLength);
        }
    }

    /**
     * Returns Integer 0 on success or -1 after a ClientException; run() casts the result back to
     * Integer. The recorder starts before the connect, so early slices queue up while the
     * handshake runs.
     */
    public Object start() {
        synchronized (syncObject) {
            try {
                mOralEvaluationer.setOralEvaluationListener(new OralEvaluationListener() {
                    @Override
                    public void onStart() {
                        handleStartRecord();
                    }

                    @Override
                    public void onFinish() {
                        handleStopRecord();
                    }

                    @Override
                    public void onVoiceDb(float db) {
                        handleVoiceDb(db);
                    }

                    @Override
                    public void onVad() {
                        handleOnVad();
                    }

                    @Override
                    public void onError(ClientException clientException) {
                        handleOnError(clientException);
                    }

                    @Override
                    public void audioDatas(short[] audioDatas, int readBufferLength) {
                        handleVoiceDatas(audioDatas, readBufferLength);
                    }
                });

                mOralEvaluationer.setOralEvaluationBufferListener(new OralEvaluationBufferListener() {
                    @Override
                    public boolean onSliceComplete(AudioPcmData audioPcmData) {
                        AudioMessage message = new AudioMessage(0, audioPcmData);
                        try {
                            // After cancel a slice is refused and false is returned; an
                            // interrupted put also returns false.
                            if (!isCancel) {
                                blockingQueue.put(message);
                                AAILogger.info(TAG, "put a slice Complete Message ");
                                return true;
                            }
                        } catch (InterruptedException e) {
                            AAILogger.warn(TAG, "the blocking queue is interrupted while waiting..");
                        }
                        return false;
                    }
                });

                mOralEvaluationer.start();

                websocketConnect(oralEvaluationRequest);

            } catch (ClientException e) {
                // The error is reported and the task cancelled before run() sees -1 and returns.
                handleOnError(e);
                return -1;
            }
            return 0;
        }
    }

    /**
     * 停止评估：停止录音，继续完成后面的工作
     */
    public boolean stop() {
        //修改标志为准备断开连接
        readyDisConnectWebsocket();
        //通知录音机停止录音
        mOralEvaluationer.stop();
        // Returns without waiting: run() sends the end frame on a later pass, and the server's
        // final reply then triggers cancel().
        AAILogger.info(TAG, "the audio evaluation task is ready to finish.");
        return true;
    }

    /**
     * 取消评估：不阻塞线程，直接返回
     */
    public boolean cancel() {
        // socketEnd is set before the socket closes, so the onFailure raised by that close is not
        // reported as an error and a late onOpen closes its own socket.
        readyDisConnectWebsocket();
        mOralEvaluationer.stop();
        AAILogger.debug(TAG, "handle on cancel.");
        // Set after the recorder stop, so slices that arrive during the stop can still be queued
        // until this point.
        this.isCancel = true;
        AAILogger.info(TAG, "the audio evaluation is on cancel..");
        //断开websocket
        disConnectWebsocket();
        AAILogger.debug(TAG, "the cancel is over..");
        return true;
    }

    @Override
    public void run() {
        AAILogger.info(TAG, "current thread id = " + Thread.currentThread().getId());
        // A nonzero code means start() already reported the error and cancelled, so the loop never
        // runs.
        int code = (Integer) start();
        if (code != 0) {
            //存在未知错误
            AAILogger.error(TAG, "record thread start failed..");
            return;
        }
        while (!isExit) {
            AudioMessage message = null;
            // Snapshot taken so the poll decision and the end-marker send use the same socket even
            // if mSocket is cleared meanwhile.
            WebSocket socket = mSocket;
            try {
                if (socket != null) {
                    // Until onOpen stores the socket, nothing is polled and the loop repeats at
                    // once; queued slices stay in the queue.
                    message = blockingQueue.poll(40, TimeUnit.MILLISECONDS);
                }
            } catch (InterruptedException e) {
                AAILogger.warn(TAG, "the blocking queue poll() is interrupted while waiting..");
            }
            synchronized (syncObject) {
                // A marker is only polled while the socket was non-null, so socket is set here.
                // For example, after the last slice is sent, the marker from handleStopRecord
                // produces this end frame.
                if (message != null && message.end == 1) {
                    socket.send("{\"type\": \"end\"}");
                }
                if (message != null && !isCancel) {
                    // A queued slice always sends its audio, even after socketEnd is set.
                    new AudioSliceOralEvaluationTask(message).start();
                } else if (socketEnd) {
                    // Reached on an empty poll, or when a message arrives after cancel; the task
                    // built here carries the end flag because its message is null.
                    new AudioSliceOralEvaluationTask(null).start();
                }
                // The loop stops once socketEnd is set and the end frame has gone out in this
                // pass (no message: the empty poll sent it; the marker: sent above). A slice sent
                // after socketEnd does not stop it, so the end frame always follows the audio.
                if ((socketEnd && (message == null || message.end == 1)) || isCancel) {
                    // isCancel ends the loop at once, whatever remains queued.
                    isExit = true;
                    AAILogger.info(TAG, "the audio evaluation task is finished..");
                }
            }

        }
    }

    /**
     * Not a thread: start() runs synchronously on the run() loop while syncObject is held.
     */
    class AudioSliceOralEvaluationTask {
        private final String TAG = AudioSliceOralEvaluationTask.class.getName();

        /**
         * Null means this task sends only the end frame, if socketEnd is set.
         */
        AudioMessage audioMessage;

        public AudioSliceOralEvaluationTask(AudioMessage audioMessage) {
            this.audioMessage = audioMessage;
        }

        /**
         * A null or empty PCM array leaves the audio data unset, so start() sends no binary frame
         * for it.
         */
        protected RequestMessage getRequestMessage() {
            RequestMessage message = new RequestMessage();
            if (audioMessage != null) {
                byte[] bufferBytes = audioMessage.getBytePcmData();
                if (bufferBytes != null) {
                    if (bufferBytes.length > 0) {
                        message.setAudioData(bufferBytes);
                    }
                }
            }
            // Only a task without a message carries the end flag, and only once socketEnd is set.
            message.setEnd(audioMessage == null && socketEnd);
            return message;
        }

        public void start() {

            RequestMessage requestMessage = getRequestMessage();
            AAILogger.info(TAG, "wss request start");

            // If the socket was cleared after the slice was polled, the slice is already out of
            // the queue and is not sent.
            WebSocket socket = mSocket;
            if (socket != null) {
                byte[] audioByte = requestMessage.getAudioData();
                // An end task sends only the end text frame, never audio, because it has no
                // message.
                if (requestMessage.getEnd()) {
                    socket.send("{\"type\": \"end\"}");
                } else {
                    if (audioByte != null) {
                        ByteString byteString = ByteString.of(audioByte);
                        socket.send(byteString);
                        AAILogger.info(TAG, "websocket send data ..." + audioByte.length);
                    }
                }
            } else {
                AAILogger.info(TAG, "websocket is connectiong...");
            }
        }
    }
}
