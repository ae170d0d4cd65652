/*
 * Connects PermissionDialog's fields and click handlers to views under a source view and releases
 * them in unbind. The constructor binds tv_cancel and tv_agree with debounced listeners that call
 * onFinish and agree. It then looks up tv_content and tv_title, which need no listener. Only the
 * two clickable views are kept, so unbind can remove their listeners. unbind nulls target first,
 * so calling it a second time throws IllegalStateException.
 */
package com.lanrafen.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class PermissionDialog_ViewBinding implements Unbinder {
  private PermissionDialog target;

  private View tvCancelView;
  private View tvAgreeView;

  @UiThread
  public PermissionDialog_ViewBinding(PermissionDialog target) {
    // Uses the dialog's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionDialog_ViewBinding(final PermissionDialog target, View source) {
    this.target = target;

    View view;
    // A missing or non-TextView tv_cancel fails at bind time with a message naming the field and
    // its onFinish handler.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onFinish'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    // Quick repeated taps are filtered out, so onFinish, and with it the disagree callback, runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'agree'");
    target.tv_agree = Utils.castView(view, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agree();
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // tv_title is required here, so any layout this dialog inflates must define it.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionDialog target = this.target;
    // This guard rejects a second unbind, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_agree = null;
    target.tv_content = null;
    target.tv_title = null;

    // Detaching the listeners stops the anonymous classes, which capture target, from keeping the
    // dialog reachable through its views.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
