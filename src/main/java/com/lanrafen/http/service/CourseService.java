/*
 * Each method maps one HTTP call, relative to the base URL, to an Observable of the ApiResult
 * wrapper. Reads use GET with query parameters. Favourite and unfavourite send the course id as a
 * form-encoded POST field and return no data (Void). The paged calls take pageNo and pageSize. The
 * favourites call takes no argument, so the user is known only from what the request itself
 * carries.
 */
package com.lanrafen.http.service;

import com.lanrafen.bean.Course;
import com.lanrafen.bean.CourseProduct;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.data.CourseHome;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Courses (video lessons): home page, lists, search, detail, favourites and course products.
 */
public interface CourseService {

    @GET("course/home")
    Observable<ApiResult<CourseHome>> getCourseHomeData();

    /**
     * The course id is a long here, while the classify and subject filters below are strings.
     */
    @GET("course/detail")
    Observable<ApiResult<Course>> getCourseDetail(@Query("courseId") long courseId);

    /**
     * sortId, gradeId and subjectId are condition ids; an empty one means no filter.
     */
    @GET("course/list")
    Observable<ApiResult<List<Course>>> getList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                @Query("sortId") String sortId, @Query("gradeId") String gradeId,
                                                @Query("subjectId") String subjectId);

    /**
     * Paging works as in getList: pageNo picks the page and pageSize the number of courses per
     * page.
     */
    @GET("course/listByClassify")
    Observable<ApiResult<List<Course>>> getCourseListByClassify(@Query("classifyId") String classifyId,
                                                                @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Retrofit URL-encodes the keyword before adding it to the query string.
     */
    @GET("course/search")
    Observable<ApiResult<List<Course>>> getCourseListBySearch(@Query("keyword") String keyword);

    @GET("course/listBySubject")
    Observable<ApiResult<List<Course>>> getCourseListBySubjectId(@Query("subjectId") String subjectId);

    /**
     * The product list is typed as Course, while the detail call below returns a CourseProduct for
     * one of its ids.
     */
    @GET("course/products")
    Observable<ApiResult<List<Course>>> getCourseProduct();

    @GET("course/productDetail")
    Observable<ApiResult<CourseProduct>> getCourseProductDetail(@Query("courseId") long courseId);

    /**
     * The logged-in user's favourite courses.
     */
    @GET("course/favorites")
    Observable<ApiResult<List<Course>>> getFavoriteList();

    @FormUrlEncoded
    @POST("course/favorite")
    Observable<ApiResult<Void>> favorite(@Field("courseId") long courseId);

    @FormUrlEncoded
    @POST("course/unfavorite")
    Observable<ApiResult<Void>> unfavorite(@Field("courseId") long courseId);
}
