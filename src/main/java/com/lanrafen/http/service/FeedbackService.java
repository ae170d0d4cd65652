/*
 * The list is fetched by GET, and a new message is sent by POST as the form field content; the
 * send call returns a Feedback object.
 */
package com.lanrafen.http.service;

import com.lanrafen.bean.Feedback;
import com.lanrafen.http.ApiResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The logged-in user's feedback messages and the replies to them.
 */
public interface FeedbackService {

    @GET("feedback/list")
    Observable<ApiResult<List<Feedback>>> getMessageList();

    @FormUrlEncoded
    @POST("feedback/send")
    Observable<ApiResult<Feedback>> sendMessage(@Field("content") String content);
}
