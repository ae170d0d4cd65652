/*
 * Binds MyTradeOrderActivity's order list from the given view, the decor view by default. unbind()
 * sets it back to null and throws if called a second time.
 */
package com.lanrafen.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class MyTradeOrderActivity_ViewBinding implements Unbinder {
  private MyTradeOrderActivity target;

  @UiThread
  public MyTradeOrderActivity_ViewBinding(MyTradeOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTradeOrderActivity_ViewBinding(MyTradeOrderActivity target, View source) {
    this.target = target;

    // Throws if R.id.rcv_order is absent or is not a RecyclerView.
    target.rcv_order = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcv_order'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTradeOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_order = null;
  }
}
