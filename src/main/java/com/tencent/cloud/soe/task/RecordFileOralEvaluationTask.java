/*
 * Sends one prerecorded audio buffer to an evaluation server over an OkHttp WebSocket and reports
 * replies through a TAIListener. run() calls startConnect(), which builds the signed URL and opens
 * the socket asynchronously. The listener's onOpen publishes the socket, and the run loop then
 * sends the whole recording followed by an end message. Server text replies are parsed as JSON: a
 * final flag of "1" triggers onFinish, a nonzero code triggers onError, and both then tear the
 * task down through cancel(). socketEnd marks the task as ending, isExit ends the run loop, and
 * mSocket is shared between the run thread and OkHttp's callback threads.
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
import com.tencent.cloud.soe.listener.TAIListener;
import com.tencent.cloud.soe.log.AAILogger;
import com.tencent.cloud.soe.task.net.VoiceIdFactory;
import com.tencent.cloud.soe.task.net.WebsocketParamUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance handles one evaluation: run() drives the sending side and the anonymous listener
 * handles the server side.
 */
public class RecordFileOralEvaluationTask implements Runnable {

    private final static String TAG = RecordFileOralEvaluationTask.class.getName();
    private final OkHttpClient okHttpClient;
    private final UserInfo userInfo;
    private final OralEvaluationRequest oralEvaluationRequest;
    private final AbsCredentialProvider credentialProvider;
    /**
     * Null until onOpen stores the socket; it is cleared again by disConnectWebsocket or by onOpen
     * when the task was stopped before the socket opened.
     */
    private WebSocket mSocket;
    private TAIListener taiListener;
    /**
     * Once true, onFailure stops reporting errors, and a socket that opens afterwards is closed
     * instead of used.
     */
    private boolean socketEnd = false;
    /**
     * Volatile because cancel() writes it from callback threads while the run loop reads it on
     * another thread.
     */
    private volatile boolean isExit = false;
    /**
     * Held while the connection is being set up and during each poll-and-send step of the run
     * loop.
     */
    private final Object syncObject = new Object();

    public RecordFileOralEvaluationTask(OralEvaluationRequest request, UserInfo userInfo,
            OkHttpClient okHttpClient, AbsCredentialProvider credentialProvider) {
        this.oralEvaluationRequest = request;
        this.userInfo = userInfo;
        // The client is stored per instance, so each task uses the client passed to its own
        // constructor.
        this.okHttpClient = okHttpClient;
        this.credentialProvider = credentialProvider;
    }

    /**
     * 建立与服务端之间的连接
     */
    public void websocketConnect(final OralEvaluationRequest request) {
        // A new voiceId is generated on every connect and goes into the socket parameters.
        final String voiceId = VoiceIdFactory.voiceId();
        AAILogger.info(TAG, "voiceId = " + voiceId);
        Map<String, String> wsParams =
                WebsocketParamUtils.buildWebsocketParams(voiceId, request, userInfo);
        String wsUrl;
        // If building the URL fails, the error is reported with a null request, the task is
        // cancelled so run() exits, and no socket is opened.
        try {
            wsUrl = WebsocketParamUtils.buildServerUrl(wsParams, userInfo, credentialProvider);
        } catch (UnsupportedEncodingException e) {
            if (this.taiListener != null) {
                this.taiListener.onError(null, new ClientException(
                        ClientExceptionType.UNKNOWN_ERROR, e.toString()), null, null);
            }
            cancel();
            e.printStackTrace();
            return;
        }
        AAILogger.info(TAG, wsUrl);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(wsUrl);
        // The token header is added only when a token exists.
        if (userInfo.getToken() != null) {
            requestBuilder.header("X-TC-Token", userInfo.getToken());
        }
        String userAgent = String.format("Android-sdk-%s", "v2.0.3_f555d71");
        requestBuilder.removeHeader("User-Agent").addHeader("User-Agent", userAgent);
        Request wsRequest = requestBuilder.build();
        AAILogger.info(TAG, "prepare send websocket connect." + wsUrl);
        // These callbacks run on OkHttp threads, not on the thread executing run().
        final WebSocketListener socketListener = new WebSocketListener() {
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
                // Failures after stop or cancel are not reported, but cancel() still runs below so
                // the run loop ends even if the socket never opened.
                if (!socketEnd && taiListener != null) {
                    if (response != null) {
                        AAILogger.info(TAG, "WebSocketListener onFailure" + response.message());
                        taiListener.onError(request, new ClientException(
                                ClientExceptionType.WEBSOCKET_NETWORK_FAILED, response.message()),
                                null, null);
                    } else {
                        AAILogger.info(TAG, "WebSocketListener onFailure throwable" + t);
                        taiListener.onError(request, new ClientException(
                                ClientExceptionType.WEBSOCKET_NETWORK_FAILED,
                                t != null ? t.toString() : null), null, null);
                    }
                }
                cancel();
                if (response != null) {
                    response.close();
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                // The raw text is passed on before parsing, so the listener also sees messages
                // that fail to parse.
                if (taiListener != null) {
                    taiListener.onMessage(text);
                }
                AAILogger.info(TAG, "WebSocketListener onMessage String" + text);
                try {
                    JSONObject jsonObject = new JSONObject(text);
                    Log.d(TAG, "jsonObject: " + jsonObject.toString());
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    // The final flag is checked before code. {"code":0,"message":"","final":"1"}
                    // calls onFinish. {"code":1,"message":"x"} with no final flag calls onError
                    // with ServerException(1,"x") and the raw text. A code of 0 that is not final
                    // only logs a warning.
                    if (jsonObject.has("final") &&
                            TextUtils.equals(jsonObject.getString("final"), "1")) {
                        // 识别结束，返回本次任务的全部识别结果
                        if (taiListener != null) {
                            taiListener.onFinish(text);
                        }
                        // cancel() clears taiListener, so no callback is delivered after the
                        // finish.
                        cancel();
                    } else if (code != 0) {
                        if (taiListener != null) {
                            taiListener.onError(request, null,
                                    new ServerException(code, message), text);
                        }
                        cancel();
                    } else {
                        AAILogger.warn(TAG, "result json Parse error| json test=" + text);
                    }
                } catch (JSONException exception) {
                    AAILogger.warn(TAG,
                            "result json Parse error" + exception + "| json test=" + text);
                    exception.printStackTrace();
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
                // stop() or cancel() came before the socket opened, so it is closed with 4102 and
                // cancel() sets isExit, letting run() end without sending.
                if (socketEnd) {
                    AAILogger.warn(TAG, "evaluation is stopped before socket open");
                    webSocket.close(4102, "evaluation is stopped before socket open");
                    // Locks the outer task, which is the same monitor disConnectWebsocket uses
                    // around mSocket.
                    synchronized (RecordFileOralEvaluationTask.this) {
                        mSocket = null;
                        response.close();
                        cancel();
                    }
                } else {
                    // Storing the socket here is what allows the run loop to start sending.
                    mSocket = webSocket;
                    AAILogger.info(TAG, "WebSocketListener onOpen" + response.message());
                }
            }
        };
        okHttpClient.newWebSocket(wsRequest, socketListener);
    }

    /**
     * 断开与服务端之间的连接
     */
    public void disConnectWebsocket() {
        // The listener is cleared first, so callbacks that check it afterwards skip reporting.
        taiListener = null;
        synchronized (this) {
            if (mSocket != null) {
                // The close frame carries 4101, and cancel() then drops the connection at once.
                mSocket.close(4101, "user cancel evaluation");
                mSocket.cancel();
                mSocket = null;
                AAILogger.info(TAG, "disConnectWebsocket socket is close");
            }
        }
    }

    /**
     * Marks the connection as ending.
     */
    public void readyDisConnectWebsocket() {
        // Only sets the flag; it neither closes the socket nor ends the run loop.
        socketEnd = true;
    }

    //设置回调接口
    public void setTAIListener(TAIListener taiListener) {
        this.taiListener = taiListener;
    }

    public void startConnect() {
        synchronized (syncObject) {
            websocketConnect(oralEvaluationRequest);
        }
    }

    /**
     * Returns true in every case; isExit is left alone, so an unopened socket is closed later by
     * onOpen.
     */
    public boolean stop() {
        readyDisConnectWebsocket();
        AAILogger.info(TAG, "the audio evaluation task is ready to finish.");
        return true;
    }

    /**
     * Runs from user code and also from onFailure, onMessage and onOpen, so it can run more than
     * once; on a repeat call disConnectWebsocket finds mSocket already null.
     */
    public boolean cancel() {
        readyDisConnectWebsocket();
        AAILogger.info(TAG, "the audio evaluation is on cancel..");
        isExit = true;
        disConnectWebsocket();
        AAILogger.debug(TAG, "the cancel is over..");
        return true;
    }

    @Override
    public void run() {
        AAILogger.info(TAG, "current thread id = " + Thread.currentThread().getId());
        startConnect();
        // Busy-waits without sleeping until onOpen publishes mSocket, then sends once and exits.
        // If the socket fails or is stopped before opening, cancel() sets isExit, so this loop
        // ends.
        while (!isExit) {
            synchronized (syncObject) {
                // Read once into a local so the null check and the sends use the same socket.
                WebSocket socket = mSocket;
                if (socket != null) {
                    byte[] recordFileAudioData =
                            oralEvaluationRequest.getRecordFileAudioData();
                    ByteString byteString = ByteString.of(recordFileAudioData);
                    // The whole recording goes out as a single binary frame.
                    socket.send(byteString);
                    AAILogger.info(TAG,
                            "websocket send record file data" + recordFileAudioData.length);
                    // Tells the server no more audio follows; results arrive later through
                    // onMessage, after run() has returned.
                    socket.send("{\"type\": \"end\"}");
                    // Sending happens at most once per task.
                    isExit = true;
                }
            }
        }
    }
}
