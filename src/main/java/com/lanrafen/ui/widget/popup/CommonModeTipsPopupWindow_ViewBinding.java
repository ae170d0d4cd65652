/*
 * Binds CommonModeTipsPopupWindow to its layout with ButterKnife. The three display views are
 * assigned to the target, btnOk and root get debounced clicks that call ok and exit, and unbind
 * reverses this once.
 */
package com.lanrafen.ui.widget.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class CommonModeTipsPopupWindow_ViewBinding implements Unbinder {
  private CommonModeTipsPopupWindow target;

  /**
   * The button and root views are kept only so that unbind can remove their listeners.
   */
  private View view7f090087;

  private View view7f090069;

  public CommonModeTipsPopupWindow_ViewBinding(final CommonModeTipsPopupWindow target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here with the field name quoted.
    target.titileView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titileView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'ok'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.root, "method 'exit'");
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
  }

  @Override
  public void unbind() {
    CommonModeTipsPopupWindow target = this.target;
    // Setting target to null before cleanup makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titileView = null;
    target.iconView = null;
    target.contentView = null;

    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
  }
}
