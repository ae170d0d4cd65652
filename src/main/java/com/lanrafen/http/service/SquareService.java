package com.lanrafen.http.service;

import com.lanrafen.bean.LearningKit;
import com.lanrafen.http.ApiResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Learning kits of the square tab. The resource of a kit answers code 406 to a user who is no VIP.
 */
public interface SquareService {

    @GET("square/learningKits")
    Observable<ApiResult<List<LearningKit>>> getLearningKitList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("square/learningKits/search")
    Observable<ApiResult<List<LearningKit>>> searchLearningKitList(@Query("keyword") String keyword);

    @GET("square/learningKit/resInfo")
    Observable<ApiResult<LearningKit>> getLearningKitResInfo(@Query("learningKitId") long learningKitId);
}
