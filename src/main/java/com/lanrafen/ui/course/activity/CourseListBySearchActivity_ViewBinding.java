/*
 * Binds the search screen's views to fields of a CourseListBySearchActivity and sends taps on the
 * search view to its search method, using ButterKnife's helpers. The constructor fills the fields
 * and installs one debounced click listener. unbind clears them again and works only once per
 * binding.
 */
package com.lanrafen.ui.course.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class CourseListBySearchActivity_ViewBinding implements Unbinder {
  private CourseListBySearchActivity target;

  private View view7f080411;

  public CourseListBySearchActivity_ViewBinding(CourseListBySearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CourseListBySearchActivity_ViewBinding(final CourseListBySearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.rcy_search = Utils.findRequiredViewAsType(source, R.id.rcy_search, "field 'rcy_search'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
    view7f080411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    CourseListBySearchActivity target = this.target;
    // target is nulled on the first call, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.rcy_search = null;

    // Detaching the listener drops the anonymous class's reference to the activity before the view
    // reference is cleared.
    view7f080411.setOnClickListener(null);
    view7f080411 = null;
  }
}
