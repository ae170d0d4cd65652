/*
 * Binds MoreBookFragment's refresh_layout and rv_app_list fields to the views with those ids in
 * the fragment view; unbind resets both to null.
 */
package com.lanrafen.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class MoreBookFragment_ViewBinding implements Unbinder {
  private MoreBookFragment target;

  @UiThread
  public MoreBookFragment_ViewBinding(MoreBookFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be of the named class, or it throws citing the
    // field.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.rv_app_list = Utils.findRequiredViewAsType(source, R.id.rv_app_list, "field 'rv_app_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreBookFragment target = this.target;
    // Only one unbind is allowed; the next call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.rv_app_list = null;
  }
}
