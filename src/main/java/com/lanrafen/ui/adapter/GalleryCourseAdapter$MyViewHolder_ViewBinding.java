/*
 * Looks up the course cover image view for a holder of the course gallery and clears that field
 * again on unbind. unbind throws if the bindings were already cleared.
 */
package com.lanrafen.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class GalleryCourseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GalleryCourseAdapter.MyViewHolder target;

  @UiThread
  public GalleryCourseAdapter$MyViewHolder_ViewBinding(GalleryCourseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.iv_course_cover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'iv_course_cover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryCourseAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before the fields makes any later unbind call fail the null check above.
    this.target = null;

    target.iv_course_cover = null;
  }
}
