/*
 * Binds AllCourseActivity's four RecyclerView fields and its SwipeRefreshLayout to their views by
 * id, and sets them all back to null on unbind. findRequiredViewAsType fails at binding time if an
 * id is missing or the view has another type, so the layout must contain all five ids.
 */
package com.lanrafen.ui.course.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class AllCourseActivity_ViewBinding implements Unbinder {
    private AllCourseActivity target;

    public AllCourseActivity_ViewBinding(AllCourseActivity target) {
        // The window's decor view serves as the root that the ids are searched under.
        this(target, target.getWindow().getDecorView());
    }

    public AllCourseActivity_ViewBinding(AllCourseActivity target, View source) {
        this.target = target;

        target.rcv_condition_sort = Utils.findRequiredViewAsType(source, R.id.rcv_condition_sort, "field 'rcv_condition_sort'", RecyclerView.class);
        target.rcv_condition_subject = Utils.findRequiredViewAsType(source, R.id.rcv_condition_subject, "field 'rcv_condition_subject'", RecyclerView.class);
        target.rcv_condition_grade = Utils.findRequiredViewAsType(source, R.id.rcv_condition_grade, "field 'rcv_condition_grade'", RecyclerView.class);
        target.rcv_course_List = Utils.findRequiredViewAsType(source, R.id.rcv_course_List, "field 'rcv_course_List'", RecyclerView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AllCourseActivity target = this.target;
        // target is set to null on the first unbind, so calling it twice throws instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to these views.
        target.rcv_condition_sort = null;
        target.rcv_condition_subject = null;
        target.rcv_condition_grade = null;
        target.rcv_course_List = null;
        target.refresh_layout = null;
    }
}
