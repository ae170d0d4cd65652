/*
 * Two Retrofit GET endpoints, each returning an Observable of an ApiResult. The list call pages
 * through picture books by pageNo and pageSize for one conditionId string.
 */
package com.lanrafen.http.service;

import com.lanrafen.ellaReader.EllaBook;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.data.EllaHome;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Picture books: the tab's home page and a paged list per condition.
 */
public interface EllaService {

    @GET("ella/home")
    Observable<ApiResult<EllaHome>> getEllaHomePage();

    /**
     * A null conditionId is omitted from the query string, so no condition is sent.
     */
    @GET("ella/list")
    Observable<ApiResult<List<EllaBook>>> list(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                               @Query("conditionId") String conditionId);
}
