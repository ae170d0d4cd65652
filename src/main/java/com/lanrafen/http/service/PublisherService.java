/*
 * A single argumentless GET whose Observable emits all publishers, each with its books, in one
 * ApiResult.
 */
package com.lanrafen.http.service;

import com.lanrafen.bean.Publisher;
import com.lanrafen.http.ApiResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * Publishers, each with the textbooks it publishes.
 */
public interface PublisherService {

    @GET("publisher/listWithBooks")
    Observable<ApiResult<List<Publisher>>> getPublisherListWithBooks();
}
