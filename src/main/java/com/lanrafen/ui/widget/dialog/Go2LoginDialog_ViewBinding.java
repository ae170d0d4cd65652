/*
 * Wires the three buttons of a Go2LoginDialog (the login, register and cancel views) to go2login,
 * go2register and close through debounced click listeners. No view fields are set on the dialog;
 * the three clicked views are kept here only so unbind can remove their listeners. unbind runs
 * once, clearing target first, and throws if called again.
 */
package com.lanrafen.ui.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class Go2LoginDialog_ViewBinding implements Unbinder {
  private Go2LoginDialog target;

  private View view7f0803cc;

  private View view7f0803cd;

  private View view7f080195;

  public Go2LoginDialog_ViewBinding(Go2LoginDialog target) {
    // Uses the dialog window's decor view, so the dialog must already hold its content view.
    this(target, target.getWindow().getDecorView());
  }

  public Go2LoginDialog_ViewBinding(final Go2LoginDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_go_login, "method 'go2login'");
    view7f0803cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_register, "method 'go2register'");
    view7f0803cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2register();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'close'");
    view7f080195 = view;
    // A tap that lands before the previous click is handled is dropped, so a quick repeat does not
    // run close and its callback a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    Go2LoginDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0803cc.setOnClickListener(null);
    view7f0803cc = null;
    view7f0803cd.setOnClickListener(null);
    view7f0803cd = null;
    view7f080195.setOnClickListener(null);
    view7f080195 = null;
  }
}
