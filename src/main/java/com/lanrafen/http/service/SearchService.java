/*
 * One GET carries the keyword as a query parameter; its SearchResult holds a course list and a
 * picture-book list.
 */
package com.lanrafen.http.service;

import com.lanrafen.http.ApiResult;
import com.lanrafen.http.data.SearchResult;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Searches courses and picture books at once.
 */
public interface SearchService {

    @GET("search/all")
    Observable<ApiResult<SearchResult>> all(@Query("keyword") String keyword);
}
