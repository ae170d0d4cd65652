/*
 * Connects PayYearVipDialog's annotated fields and click handlers to views found under a source
 * view, and undoes that in unbind. The constructor looks up tv_cancel, tv_agree and tv_content and
 * writes them into the dialog's package-private fields. It then attaches debounced listeners that
 * call onFinish and agree. The two clickable views are also kept here so that unbind can detach
 * their listeners. unbind works once: it nulls target first, so a second call throws
 * IllegalStateException.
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

public class PayYearVipDialog_ViewBinding implements Unbinder {
  private PayYearVipDialog target;

  private View tvCancelView;
  private View tvAgreeView;

  @UiThread
  public PayYearVipDialog_ViewBinding(PayYearVipDialog target) {
    // Searches from the dialog's decor view, so the dialog's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayYearVipDialog_ViewBinding(final PayYearVipDialog target, View source) {
    this.target = target;

    View view;
    // If the layout has no tv_cancel, this fails with an exception quoting the description string,
    // which names both the field and the handler that need it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onFinish'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // reaches onFinish once.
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
    // tv_content has no click handler, so it is only looked up and cast to TextView.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayYearVipDialog target = this.target;
    // This guard stops a second unbind. target is cleared before the fields are nulled, so the
    // check holds even when a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_agree = null;
    target.tv_content = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
