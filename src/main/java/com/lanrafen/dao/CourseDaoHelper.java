/*
 * The courses last watched, kept in the COURSE table with the time they were opened.
 */
package com.lanrafen.dao;

import com.lanrafen.bean.Course;
import com.lanrafen.bean.CourseDao;

import java.util.List;

public class CourseDaoHelper {

    private CourseDaoHelper() {
    }

    public static void saveLastWatchCourse(Course course) {
        course.setLastOpenTimestamp(System.currentTimeMillis());
        MyDBHelper.getDaoSession().getCourseDao().insertOrReplace(course);
    }

    /**
     * Most recently watched first.
     */
    public static List<Course> getLastWatchCourseList(int limit) {
        return MyDBHelper.getDaoSession().getCourseDao().queryBuilder()
                .orderDesc(CourseDao.Properties.LastOpenTimestamp)
                .limit(limit)
                .list();
    }
}
