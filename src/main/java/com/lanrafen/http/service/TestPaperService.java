/*
 * One GET whose three string query parameters filter the papers. Retrofit omits any parameter that
 * is null, so passing null leaves that filter unset.
 */
package com.lanrafen.http.service;

import com.lanrafen.bean.TestPaper;
import com.lanrafen.http.ApiResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Test papers filtered by grade, subject and keyword condition ids.
 */
public interface TestPaperService {

    @GET("testPaper/list")
    Observable<ApiResult<List<TestPaper>>> getList(@Query("gradeId") String gradeId, @Query("subjectId") String subjectId,
                                                   @Query("keyword") String keyword);
}
