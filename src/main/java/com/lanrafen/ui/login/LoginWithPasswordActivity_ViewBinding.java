/*
 * Connects LoginWithPasswordActivity's fields and four click handlers to its layout, and releases
 * them on unbind. The Huawei button is both a field and a click target, so its view is found once
 * and then cast. The register and SMS-login links both call go2LoginWithSmsActivity. Each
 * clickable view is held in a field so unbind can remove its listener.
 */
package com.lanrafen.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class LoginWithPasswordActivity_ViewBinding implements Unbinder {
  private LoginWithPasswordActivity target;

  private View view2131231153;

  private View view2131231771;

  private View view2131231715;

  private View view2131231766;

  /**
   * An activity binds against its window's decor view as the lookup root.
   */
  public LoginWithPasswordActivity_ViewBinding(LoginWithPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginWithPasswordActivity_ViewBinding(final LoginWithPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the layout lacks the id
    // or the view has another type.
    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // Looked up once and cast to ImageView for the field; the same view gets the huaweiLogin
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_huawei_login, "field 'iv_huawei_login' and method 'huaweiLogin'");
    target.iv_huawei_login = Utils.castView(view, R.id.iv_huawei_login, "field 'iv_huawei_login'", ImageView.class);
    view2131231153 = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.huaweiLogin();
      }
    });
    // Submit is bound only as a click target, with no field.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'go2Login'");
    view2131231771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2Login();
      }
    });
    // The register link and the SMS-login link below call the same method.
    view = Utils.findRequiredView(source, R.id.tv_new_user_register, "method 'go2LoginWithSmsActivity'");
    view2131231715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2LoginWithSmsActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms_login, "method 'go2LoginWithSmsActivity'");
    view2131231766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2LoginWithSmsActivity();
      }
    });
  }

  @Override
  public void unbind() {
    LoginWithPasswordActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone_number = null;
    target.et_password = null;
    target.iv_huawei_login = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131231153.setOnClickListener(null);
    view2131231153 = null;
    view2131231771.setOnClickListener(null);
    view2131231771 = null;
    view2131231715.setOnClickListener(null);
    view2131231715 = null;
    view2131231766.setOnClickListener(null);
    view2131231766 = null;
  }
}
