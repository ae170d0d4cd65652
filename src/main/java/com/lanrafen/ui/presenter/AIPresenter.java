/*
 * Streams chat completions from the Hunyuan API as an RxJava Observable, and also posts question
 * and answer pairs to the app's server, fetches a stored answer and uploads an image.
 * getChatCompletionStream turns the app's MyChatMessage history into SDK Message objects, using
 * getRoleByChatType for roles and getHunyuanModel for the model. It then sends one streaming
 * request and emits each delta content string in order. getAiWriting wraps a single prompt as a
 * user message and reuses that stream. The only shared state is the statistics object, whose
 * chat() is called after each stream completes.
 */
package com.lanrafen.ui.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencentcloudapi.common.Credential;
import com.tencentcloudapi.common.SSEResponseModel;
import com.tencentcloudapi.common.profile.ClientProfile;
import com.tencentcloudapi.common.profile.HttpProfile;
import com.tencentcloudapi.hunyuan.v20230901.HunyuanClient;
import com.tencentcloudapi.hunyuan.v20230901.models.ChatCompletionsRequest;
import com.tencentcloudapi.hunyuan.v20230901.models.ChatCompletionsResponse;
import com.tencentcloudapi.hunyuan.v20230901.models.Content;
import com.tencentcloudapi.hunyuan.v20230901.models.ImageUrl;
import com.tencentcloudapi.hunyuan.v20230901.models.Message;
import com.lanrafen.bean.ChatMessageApi;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.AiOperationStatistics;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.ChatMessageService;
import com.lanrafen.ui.aiLearn.bean.AiResult;
import com.lanrafen.ui.aiLearn.bean.MyChatMessage;
import com.lanrafen.ui.aiwriting.AiConfig;
import com.lanrafen.utils.QiniuUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AIPresenter {
    /**
     * Shared by every stream built here; chat() is invoked once per stream, only after onComplete
     * has been emitted.
     */
    AiOperationStatistics aiOperationStatistics = new AiOperationStatistics();

    public Observable<String> getChatCompletionStream(List<MyChatMessage> data) {
        // All work, including the blocking SDK call and the SSE loop, runs inside create, so it
        // runs on the subscriber's scheduler and repeats for each subscription. Any exception
        // thrown by the SDK or Gson is delivered to onError.
        return Observable.create((emitter) -> {
            List<Message> reqMsgList = new ArrayList<>();
            for (MyChatMessage chatMessage : data) {
                // Messages with empty text are dropped, including image messages, so an image with
                // no text is never sent.
                if (TextUtils.isEmpty(chatMessage.getContent())) {
                    continue;
                }
                // Types 1 and 3 become plain text messages and type 4 becomes an image message.
                // Any other type, such as 0, is skipped even though getRoleByChatType maps 0 to
                // system.
                if (chatMessage.getChatType() == 1 || chatMessage.getChatType() == 3) {
                    Message reqMsg = new Message();
                    reqMsg.setRole(getRoleByChatType(chatMessage.getChatType()));
                    reqMsg.setContent(chatMessage.getContent());
                    reqMsgList.add(reqMsg);
                } else if (chatMessage.getChatType() == 4) {
                    // Type 4 gets role user from the default branch of getRoleByChatType. Its text
                    // and image URL travel together in one Content entry of type image_url instead
                    // of the plain content field.
                    Message reqMsg = new Message();
                    reqMsg.setRole(getRoleByChatType(chatMessage.getChatType()));
                    Content imgContent = new Content();
                    imgContent.setText(chatMessage.getContent());
                    ImageUrl imageUrl = new ImageUrl();
                    imageUrl.setUrl(chatMessage.getImgUrl());
                    imgContent.setImageUrl(imageUrl);
                    imgContent.setType("image_url");
                    reqMsg.setContents(new Content[]{imgContent});
                    reqMsgList.add(reqMsg);
                }
            }
            Credential cred = new Credential(AiConfig.getInstance().getSpeechSecretId(), AiConfig.getInstance().getSpeechSecretKey());
            HttpProfile httpProfile = new HttpProfile();
            AiConfig.setEndpoint(httpProfile, "hunyuan.endpoint", "hunyuan.tencentcloudapi.com");
            ClientProfile clientProfile = new ClientProfile();
            clientProfile.setHttpProfile(httpProfile);
            HunyuanClient client = new HunyuanClient(cred, "", clientProfile);
            ChatCompletionsRequest req = new ChatCompletionsRequest();
            // The model is chosen from the full data list, including messages skipped above, so an
            // image message with empty text can still select the vision model.
            req.setModel(getHunyuanModel(data));
            req.setMessages(reqMsgList.toArray(new Message[reqMsgList.size()]));
            req.setStream(true);
            ChatCompletionsResponse response = client.ChatCompletions(req);
            // If the response is not streamed, nothing is emitted and the Observable completes
            // with no items.
            if (response.isStream()) {
                for (SSEResponseModel.SSE e : response) {
                    // Each SSE event's Data is parsed as an AiResult. Only the first choice's
                    // delta is forwarded, and events with an empty choices list emit nothing, so
                    // subscribers receive chunks at least 10 ms apart.
                    AiResult aiResult = new Gson().fromJson(e.Data, AiResult.class);
                    if (aiResult.getChoices().size() > 0) {
                        AiResult.ChoicesDTO choicesDTO = aiResult.getChoices().get(0);
                        emitter.onNext(choicesDTO.getDelta().getContent());
                        Thread.sleep(10);
                    }
                }
            }
            // If anything above throws, neither onComplete nor the statistics call is reached.
            emitter.onComplete();
            aiOperationStatistics.chat();
        });
    }

    // Uses the vision model when an image message comes after the last user message.
    private String getHunyuanModel(List<MyChatMessage> chatMessages) {
        // Example: types [1, 4] give hunyuan-vision, [1, 4, 1] give hunyuan-standard, and type 3
        // messages leave the current choice unchanged.
        String hunyuanModel = "hunyuan-standard";
        for (MyChatMessage chatMessage : chatMessages) {
            if (chatMessage.getChatType() == 1) {
                hunyuanModel = "hunyuan-standard";
                continue;
            }
            if (chatMessage.getChatType() == 4) {
                hunyuanModel = "hunyuan-vision";
            }
        }
        return hunyuanModel;
    }

    /**
     * The subscriber ignores the returned ApiResult, so the caller gets no confirmation that the
     * pair was stored.
     */
    void postMessage2Server(String question, String answer) {
        HttpServiceGenerator.createService(ChatMessageService.class)
                .postMessage(new ChatMessageApi(question, answer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver2<ApiResult>() {
                    @Override
                    public void onNext(@NonNull ApiResult apiResult) {
                    }
                });
    }

    /**
     * Runs a blocking OkHttp call on the calling thread, so it cannot run on Android's main
     * thread. Returns the stored answer, or null when data is null or an IOException occurs.
     */
    String tryGetAnswerByServer(String question) {
        OkHttpClient client = new OkHttpClient();

        // The question is added as a query parameter, so OkHttp percent-encodes it.
        HttpUrl url = HttpUrl.parse("http://api.lesson-app.example/tbook/v1/chatMessage/getAnswer")
                .newBuilder()
                .addQueryParameter("question", question)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .build();

        try {
            Response response = null;
            response = client.newCall(request).execute();
            String string = response.body().string();
            Gson gson = new Gson();
            // The TypeToken keeps the generic parameter, so Gson builds the data field as a
            // ChatMessageApi rather than a map.
            ApiResult<ChatMessageApi> chatMessageApi = gson.fromJson(string, new TypeToken<ApiResult<ChatMessageApi>>() {
            }.getType());
            if (chatMessageApi.getData() != null) {
                return chatMessageApi.getData().getAnswer();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The history is one user message of type 1, so the model is always hunyuan-standard. An empty
     * msg is filtered out, and the request then carries no messages.
     */
    public Observable<String> getAiWriting(String msg) {
        List<MyChatMessage> data = new ArrayList<>();
        MyChatMessage userChatMessage = new MyChatMessage(1, msg);
        data.add(userChatMessage);
        return getChatCompletionStream(data);
    }

    public Observable<String> uploadImg(Bitmap bitmap) {

        // The URL is built before the upload and emitted after QiniuUtil.upload returns. The file
        // name is the current milliseconds plus .jpeg, e.g. 1700000000000.jpeg, under the base URL
        // from the qiniu.cdn.url property or its default.
        return Observable.create(emitter -> {
            String fileName = System.currentTimeMillis() + ".jpeg";
            String url = System.getProperty("qiniu.cdn.url", "http://cdn.lesson-app.example/") + fileName;
            QiniuUtil.upload("tbookmaster-chat-img", ConvertUtils.bitmap2Bytes(bitmap), fileName);
            emitter.onNext(url);
        });
    }

    /**
     * Chat type 0 maps to system, 1 to user and 3 to assistant. Every other value, including 4 for
     * image messages, falls back to user.
     */
    String getRoleByChatType(int chatType) {
        String role;
        switch (chatType) {
            case 0:
                role = "system";
                break;
            case 1:
                role = "user";
                break;
            case 3:
                role = "assistant";
                break;
            default:
                role = "user";
        }
        return role;
    }
}
