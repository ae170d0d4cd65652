/*
 * Binds the feed list (a RecyclerView) and the pull-to-refresh layout of TaobaoMallFragment from
 * its inflated view into the fragment's fields, and unbind() sets them back to null.
 */
package com.lanrafen.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class TaobaoMallFragment_ViewBinding implements Unbinder {
  private TaobaoMallFragment target;

  @UiThread
  public TaobaoMallFragment_ViewBinding(TaobaoMallFragment target, View source) {
    this.target = target;

    // Both views are required, so a missing id or wrong view type makes the lookup throw.
    target.rcv_feed_flow = Utils.findRequiredViewAsType(source, R.id.rcv_feed_flow, "field 'rcv_feed_flow'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaobaoMallFragment target = this.target;
    // unbind works only once: target is cleared right after, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_feed_flow = null;
    target.refresh_layout = null;
  }
}
