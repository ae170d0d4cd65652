/*
 * Wires a Go2ByVipDialog's go and close views to go2BuyVip and close through debounced listeners,
 * and sets no field on the dialog. It keeps both clicked views so unbind can detach their
 * listeners, and it refuses a second unbind with an IllegalStateException.
 */
package com.lanrafen.ui.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class Go2ByVipDialog_ViewBinding implements Unbinder {
  private Go2ByVipDialog target;

  private View view7f0803c9;

  private View view7f080199;

  public Go2ByVipDialog_ViewBinding(Go2ByVipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public Go2ByVipDialog_ViewBinding(final Go2ByVipDialog target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks tv_go; the string names the method the view was
    // meant for.
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'go2BuyVip'");
    view7f0803c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2BuyVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    view7f080199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    Go2ByVipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0803c9.setOnClickListener(null);
    view7f0803c9 = null;
    view7f080199.setOnClickListener(null);
    view7f080199 = null;
  }
}
