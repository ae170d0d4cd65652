/*
 * Connects UserCenterActivity's view fields and click handlers to its layout, and undoes that on
 * unbind. The constructor looks up each required view in the source view and assigns the four view
 * fields. It also installs debounced click listeners that call the matching activity method,
 * keeping the five clicked views so unbind can detach them. unbind may run only once: it clears
 * target first and throws on a second call.
 */
package com.lanrafen.ui.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and so doubles as the already-unbound flag.
   */
  private UserCenterActivity target;

  private View genderClickView;
  private View birthdayClickView;
  private View avatarClickView;
  private View logoutClickView;
  private View accountDelClickView;

  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // With no explicit root, the activity's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, so a missing view
    // is reported instead of leaving a null field.
    genderClickView = view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tv_gender' and method 'showChoiceGenderDialog'");
    target.tv_gender = Utils.castView(view, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChoiceGenderDialog();
      }
    });
    birthdayClickView = view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'showDataPickerDialog'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDataPickerDialog();
      }
    });
    avatarClickView = view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'selectAvatarDialog'");
    target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAvatarDialog();
      }
    });
    // The nickname field has no click handler, so no view reference is kept for it.
    target.et_nickName = Utils.findRequiredViewAsType(source, R.id.et_nickName, "field 'et_nickName'", EditText.class);
    logoutClickView = view = Utils.findRequiredView(source, R.id.tv_logout, "method 'logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    accountDelClickView = view = Utils.findRequiredView(source, R.id.ll_account_del, "method 'accountDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountDel();
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    // A second call fails here instead of calling setOnClickListener on views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_gender = null;
    target.tv_birthday = null;
    target.iv_avatar = null;
    target.et_nickName = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    genderClickView.setOnClickListener(null);
    genderClickView = null;
    birthdayClickView.setOnClickListener(null);
    birthdayClickView = null;
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    logoutClickView.setOnClickListener(null);
    logoutClickView = null;
    accountDelClickView.setOnClickListener(null);
    accountDelClickView = null;
  }
}
