/*
 * Assigns ProductCourseFragment's refresh layout and list from the inflated view and clears them
 * on unbind. Unbind may run only once and throws on a second call.
 */
package com.lanrafen.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class ProductCourseFragment_ViewBinding implements Unbinder {
  private ProductCourseFragment target;

  public ProductCourseFragment_ViewBinding(ProductCourseFragment target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.rcv_product_course = Utils.findRequiredViewAsType(source, R.id.rcv_product_course, "field 'rcv_product_course'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the fragment's response handlers skip the spinner, which is what
    // their null checks guard against.
    target.refresh_layout = null;
    target.rcv_product_course = null;
  }
}
