/*
 * Sets EllaTabFragment's refresh_layout and rcy_home fields from views found by id in the fragment
 * view, and clears them on unbind.
 */
package com.lanrafen.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class EllaTabFragment_ViewBinding implements Unbinder {
  private EllaTabFragment target;

  @UiThread
  public EllaTabFragment_ViewBinding(EllaTabFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, with the quoted field name in the message.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.rcy_home = Utils.findRequiredViewAsType(source, R.id.rcy_home, "field 'rcy_home'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EllaTabFragment target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.rcy_home = null;
  }
}
