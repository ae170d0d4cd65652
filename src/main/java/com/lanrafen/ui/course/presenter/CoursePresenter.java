/*
 * Sends favorite and unfavorite requests for a course and reports each result to a callback. Each
 * request runs on the IO scheduler, and its callback is delivered on the main thread, so the
 * callback may touch views directly.
 */
package com.lanrafen.ui.course.presenter;

import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.CourseService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CoursePresenter {

    private CourseService courseService;

    public interface ICourseCallBack {
        void favoriteSuccess();

        void unfavoriteSuccess();
    }

    /**
     * Supplied once at construction; both request methods call into it.
     */
    private ICourseCallBack courseCallBack;

    public CoursePresenter(ICourseCallBack courseCallBack) {
        this.courseService = HttpServiceGenerator.createService(CourseService.class);
        this.courseCallBack = courseCallBack;
    }

    //收藏
    public void favorite(long courseId) {
        // The success callback fires for any result that reaches the lambda, and the result code
        // is not inspected.
        courseService
                .favorite(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<Void>>) result -> courseCallBack.favoriteSuccess());
    }

    //取消收藏
    public void unfavorite(long courseId) {
        // Mirrors favorite, reporting through unfavoriteSuccess instead.
        courseService
                .unfavorite(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<Void>>) result -> courseCallBack.unfavoriteSuccess());
    }

}
