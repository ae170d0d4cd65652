package com.lanrafen.http.service;

import com.lanrafen.bean.Classify;
import com.lanrafen.http.ApiResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * Course classifications, two levels (each with its children).
 */
public interface ClassifyService {

    @GET("classify/all")
    Observable<ApiResult<List<Classify>>> getAllList();
}
