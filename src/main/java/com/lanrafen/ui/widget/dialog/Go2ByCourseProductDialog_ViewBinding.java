/*
 * Wires a Go2ByCourseProductDialog's go and close views to go2BuyCourseProduct and close, and sets
 * no view fields on the dialog itself. The two clicked views are kept here so unbind can remove
 * their listeners. unbind may run only once and throws on a second call.
 */
package com.lanrafen.ui.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class Go2ByCourseProductDialog_ViewBinding implements Unbinder {
  private Go2ByCourseProductDialog target;

  private View view7f0803c9;

  private View view7f080199;

  public Go2ByCourseProductDialog_ViewBinding(Go2ByCourseProductDialog target) {
    // Searches the decor view, which holds the layout set in the dialog's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public Go2ByCourseProductDialog_ViewBinding(final Go2ByCourseProductDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'go2BuyCourseProduct'");
    view7f0803c9 = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the pending click is
    // handled, so the detail page is not opened twice by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2BuyCourseProduct();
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
    Go2ByCourseProductDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners stops these views from keeping the dialog reachable after unbind.
    view7f0803c9.setOnClickListener(null);
    view7f0803c9 = null;
    view7f080199.setOnClickListener(null);
    view7f080199 = null;
  }
}
