/*
 * Wires AccountDelHintActivity to its layout: the constructor looks up the required tv_account_del
 * view under the given root and sends its debounced clicks to accountDel, and unbind removes that
 * listener and drops both references.
 */
package com.lanrafen.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class AccountDelHintActivity_ViewBinding implements Unbinder {
  private AccountDelHintActivity target;

  private View tvAccountDel;

  /**
   * Uses the activity's decor view as the root, so the layout must already be set, as onCreate
   * does before calling ButterKnife.bind.
   */
  public AccountDelHintActivity_ViewBinding(AccountDelHintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountDelHintActivity_ViewBinding(final AccountDelHintActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_account_del, "method 'accountDel'");
    tvAccountDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountDel();
      }
    });
  }

  @Override
  public void unbind() {
    AccountDelHintActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvAccountDel.setOnClickListener(null);
    tvAccountDel = null;
  }
}
