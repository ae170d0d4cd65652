/*
 * Wires CourseVerticalAdapter's cell holder to its layout. The constructor finds the cover, name
 * and read-count views and assigns them to the holder's fields. unbind nulls them and clears
 * target, and a second call throws IllegalStateException.
 */
package com.lanrafen.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class CourseVerticalAdapter$MyHolder_ViewBinding implements Unbinder {
  private CourseVerticalAdapter.MyHolder target;

  @UiThread
  public CourseVerticalAdapter$MyHolder_ViewBinding(CourseVerticalAdapter.MyHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, with the quoted field name in the
    // error message.
    target.iv_course_cover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'iv_course_cover'", ImageView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_read_count = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tv_read_count'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseVerticalAdapter.MyHolder target = this.target;
    // With target already null, bindings were cleared before, so this call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_course_cover = null;
    target.tv_course_name = null;
    target.tv_read_count = null;
  }
}
