/*
 * Binds the single RecyclerView field of SubjectSyncCourseListActivity from a root view and clears
 * it on unbind. No click listeners are bound, so unbind only nulls the field and throws on a
 * second call.
 */
package com.lanrafen.ui.course.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class SubjectSyncCourseListActivity_ViewBinding implements Unbinder {
  private SubjectSyncCourseListActivity target;

  public SubjectSyncCourseListActivity_ViewBinding(SubjectSyncCourseListActivity target) {
    // The decor view is the root, so binding must follow setContentView, as it does in the
    // activity's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public SubjectSyncCourseListActivity_ViewBinding(SubjectSyncCourseListActivity target,
      View source) {
    this.target = target;

    target.rcv_course_List = Utils.findRequiredViewAsType(source, R.id.rcv_course_List, "field 'rcv_course_List'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubjectSyncCourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_course_List = null;
  }
}
