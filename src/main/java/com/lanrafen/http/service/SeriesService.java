/*
 * The series list is fetched without arguments. A series id, such as one from that list, is passed
 * as a long query parameter to get that series' courses.
 */
package com.lanrafen.http.service;

import com.lanrafen.bean.Course;
import com.lanrafen.bean.Series;
import com.lanrafen.http.ApiResult;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Course series and the courses of one series.
 */
public interface SeriesService {

    @GET("series/list")
    Observable<ApiResult<List<Series>>> getSeriesList();

    @GET("series/courses")
    Observable<ApiResult<List<Course>>> getCourseList(@Query("seriesId") long seriesId);
}
