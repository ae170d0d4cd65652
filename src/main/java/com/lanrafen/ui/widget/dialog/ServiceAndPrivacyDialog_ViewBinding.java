/*
 * Connects ServiceAndPrivacyDialog's fields and click handlers to views under a source view and
 * releases them in unbind. tv_finish and tv_agree get debounced listeners that call onFinish and
 * agree, and tv_content is only looked up. The two clickable views are held so their listeners can
 * be removed later. unbind works once: it nulls target before clearing fields, so a second call
 * throws IllegalStateException.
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

public class ServiceAndPrivacyDialog_ViewBinding implements Unbinder {
  private ServiceAndPrivacyDialog target;

  private View tvFinishView;
  private View tvAgreeView;

  @UiThread
  public ServiceAndPrivacyDialog_ViewBinding(ServiceAndPrivacyDialog target) {
    // Binds against the decor view, so the dialog's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAndPrivacyDialog_ViewBinding(final ServiceAndPrivacyDialog target, View source) {
    this.target = target;

    View view;
    // The lookup fails at bind time, with this description in the message, when the layout has no
    // tv_finish.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onFinish'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    tvFinishView = view;
    // Rapid repeat taps are dropped, so a double tap calls onFinish, and therefore disagree, once.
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
    // tv_content needs no listener here. Its link spans are set up by the dialog itself.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAndPrivacyDialog target = this.target;
    // This guard rejects a second unbind, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_finish = null;
    target.tv_agree = null;
    target.tv_content = null;

    // Removing the listeners releases their captured reference to the dialog.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
