/*
 * Wires CourseRecommendAdapter's row holder to its layout. The constructor finds three required
 * views in the source view and stores them in the holder's fields. unbind nulls those fields and
 * clears target, so calling it a second time throws IllegalStateException.
 */
package com.lanrafen.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class CourseRecommendAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CourseRecommendAdapter.MyViewHolder target;

  @UiThread
  public CourseRecommendAdapter$MyViewHolder_ViewBinding(
      CourseRecommendAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.tv_classify_name = Utils.findRequiredViewAsType(source, R.id.tv_classify_name, "field 'tv_classify_name'", TextView.class);
    target.rcy_course = Utils.findRequiredViewAsType(source, R.id.rcy_course, "field 'rcy_course'", RecyclerView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseRecommendAdapter.MyViewHolder target = this.target;
    // A cleared target marks this binding as spent, so a repeated unbind fails loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_classify_name = null;
    target.rcy_course = null;
    target.ll_title = null;
  }
}
