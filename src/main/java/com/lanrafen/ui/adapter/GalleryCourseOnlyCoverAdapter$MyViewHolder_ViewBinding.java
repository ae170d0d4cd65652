/*
 * Assigns the cover ImageView of a course-cover holder from its item view and sets it to null on
 * unbind. The target reference is dropped first, so a repeated unbind throws instead of running
 * twice.
 */
package com.lanrafen.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class GalleryCourseOnlyCoverAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GalleryCourseOnlyCoverAdapter.MyViewHolder target;

  @UiThread
  public GalleryCourseOnlyCoverAdapter$MyViewHolder_ViewBinding(
      GalleryCourseOnlyCoverAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The field description string appears in the exception raised when the view is missing or has
    // another type.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryCourseOnlyCoverAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
  }
}
