/*
 * Binds CourseListByClassifyActivity's rv_list and refresh_layout fields to views found by id, and
 * clears them again on unbind.
 */
package com.lanrafen.ui.course.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class CourseListByClassifyActivity_ViewBinding implements Unbinder {
  private CourseListByClassifyActivity target;

  @UiThread
  public CourseListByClassifyActivity_ViewBinding(CourseListByClassifyActivity target) {
    // The activity form looks views up under the window's decor view, so the content view must be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListByClassifyActivity_ViewBinding(CourseListByClassifyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or names a view of another type; the
    // quoted string names the field in that error.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseListByClassifyActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refresh_layout = null;
  }
}
