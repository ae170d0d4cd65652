/*
 * Binds CourseListActivity's list and pull-to-refresh views by id into its rv_list and
 * refresh_layout fields when constructed, and sets both to null in unbind. The one-argument
 * constructor searches the activity's whole window from its decor view. unbind may run only once:
 * a second call throws IllegalStateException.
 */
package com.lanrafen.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class CourseListActivity_ViewBinding implements Unbinder {
  private CourseListActivity target;

  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // the layout must contain both views.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refresh_layout = null;
  }
}
