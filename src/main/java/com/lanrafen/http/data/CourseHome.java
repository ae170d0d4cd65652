/*
 * The course tab: its banners and, per classification, recommended courses.
 */
package com.lanrafen.http.data;

import com.lanrafen.bean.Banner;
import com.lanrafen.bean.Classify;
import com.lanrafen.bean.Course;

import java.util.List;

/**
 * There are no setters; the fields are filled when the server's answer is parsed, and any field it
 * leaves out stays null.
 */
public class CourseHome {
    private List<Banner> bannerList;
    /**
     * One entry per classification, each pairing that classification with its recommended courses.
     */
    private List<RecommendBean> recommend;

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public static class RecommendBean {
        private Classify classify;
        private List<Course> courseList;

        public Classify getClassify() {
            return classify;
        }

        public List<Course> getCourseList() {
            return courseList;
        }
    }
}
