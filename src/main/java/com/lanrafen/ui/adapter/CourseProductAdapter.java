/*
 * Holds Course items in a single-type quick adapter that starts from its own empty ArrayList;
 * convert sets no views, so rows show only what their layout provides.
 */
package com.lanrafen.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.bean.Course;

import java.util.ArrayList;

public class CourseProductAdapter extends BaseQuickAdapter<Course, BaseViewHolder> {

    public CourseProductAdapter() {
        super(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, Course item) {

    }

}
