/*
 * Connects LoginWithSmsActivity's fields and three click handlers to its layout, and releases them
 * on unbind. The send button is both the CountDownTextView field and a click target; submit and
 * the password link are click targets only. Each clickable view is held in a field so unbind can
 * remove its listener.
 */
package com.lanrafen.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;
import com.lanrafen.ui.widget.CountDownTextView;

public class LoginWithSmsActivity_ViewBinding implements Unbinder {
  private LoginWithSmsActivity target;

  private View view2131231762;

  private View view2131231771;

  private View view2131231710;

  /**
   * An activity binds against its window's decor view as the lookup root.
   */
  public LoginWithSmsActivity_ViewBinding(LoginWithSmsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginWithSmsActivity_ViewBinding(final LoginWithSmsActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once, then cast to CountDownTextView for the field; the cast fails with an
    // exception if the layout view has another type.
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tv_send_sms' and method 'onCountDownClick'");
    target.tv_send_sms = Utils.castView(view, R.id.tv_send_sms, "field 'tv_send_sms'", CountDownTextView.class);
    view2131231762 = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountDownClick();
      }
    });
    // Plain fields with no click handlers.
    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
    target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'go2Login'");
    view2131231771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2Login();
      }
    });
    // The password link switches screens through loginWithPass.
    view = Utils.findRequiredView(source, R.id.tv_login_with_password, "method 'loginWithPass'");
    view2131231710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWithPass();
      }
    });
  }

  @Override
  public void unbind() {
    LoginWithSmsActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_send_sms = null;
    target.et_phone_number = null;
    target.et_sms_code = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131231762.setOnClickListener(null);
    view2131231762 = null;
    view2131231771.setOnClickListener(null);
    view2131231771 = null;
    view2131231710.setOnClickListener(null);
    view2131231710 = null;
  }
}
