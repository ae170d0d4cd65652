/*
 * Binds SeriesFragment's rv_series and refresh_layout fields to views found by id in the fragment
 * view, and clears both on unbind.
 */
package com.lanrafen.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class SeriesFragment_ViewBinding implements Unbinder {
  private SeriesFragment target;

  @UiThread
  public SeriesFragment_ViewBinding(SeriesFragment target, View source) {
    this.target = target;

    // A lookup throws if the id is absent from source or names a view of another type.
    target.rv_series = Utils.findRequiredViewAsType(source, R.id.rv_series, "field 'rv_series'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SeriesFragment target = this.target;
    // Unbind works once; after it, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_series = null;
    target.refresh_layout = null;
  }
}
