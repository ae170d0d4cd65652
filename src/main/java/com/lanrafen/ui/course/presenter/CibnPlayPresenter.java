/*
 * Loads one course's details for a playback screen. The presenter reads the course id from the
 * view, requests the details on the IO scheduler and hands the result back to the view on the main
 * thread. The view must be able to supply its id when init is called.
 */
package com.lanrafen.ui.course.presenter;

import com.lanrafen.bean.Course;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.CourseService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CibnPlayPresenter {

    /**
     * The screen that shows the course: CibnPlayActivity or TbCibnPlayActivity.
     */
    public interface ICibnPlayView {
        long getCourseId();

        void renderCourseDetail(Course course);
    }

    ICibnPlayView cibnPlayActivity;
    private CourseService courseService;

    /**
     * The service is created once per presenter, and the view reference is kept for the
     * presenter's whole life.
     */
    public CibnPlayPresenter(ICibnPlayView cibnPlayActivity) {
        this.cibnPlayActivity = cibnPlayActivity;
        courseService = HttpServiceGenerator.createService(CourseService.class);
    }

    /**
     * The view's getCourseId is read at call time, so the id must already be known, for example
     * taken from the launching intent, before init runs.
     */
    public void init() {
        courseService
                .getCourseDetail(cibnPlayActivity.getCourseId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<Course>>) result -> {
                    // The data is passed on without a null check or a result-code check, so
                    // renderCourseDetail gets whatever getData returns.
                    Course course = result.getData();
                    cibnPlayActivity.renderCourseDetail(course);
                });
    }

}
