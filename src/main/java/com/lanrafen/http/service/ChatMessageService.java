package com.lanrafen.http.service;

import com.lanrafen.bean.ChatMessageApi;
import com.lanrafen.http.ApiResult;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Keeps a question and the answer the AI gave, so the server can answer it next time.
 */
public interface ChatMessageService {

    @POST("chatMessage/save")
    Observable<ApiResult> postMessage(@Body ChatMessageApi chatMessage);
}
