/*
 * What a search found: courses and picture books.
 */
package com.lanrafen.http.data;

import com.lanrafen.bean.Course;
import com.lanrafen.ellaReader.EllaBook;

import java.util.List;

/**
 * No constructor or setters fill the two lists, so both start null and each getter returns null
 * until the fields are set from outside the class.
 */
public class SearchResult {
    private List<Course> courseList;
    private List<EllaBook> ellaBookList;

    public List<Course> getCourseList() {
        return courseList;
    }

    public List<EllaBook> getEllaBookList() {
        return ellaBookList;
    }
}
