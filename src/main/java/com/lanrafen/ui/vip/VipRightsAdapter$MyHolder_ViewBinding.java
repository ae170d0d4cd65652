/*
 * Connects a VipRightsAdapter.MyHolder to its row views: the constructor fills the holder's icon
 * and name fields from the row view, and unbind later clears them again.
 */
package com.lanrafen.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class VipRightsAdapter$MyHolder_ViewBinding implements Unbinder {
  private VipRightsAdapter.MyHolder target;

  public VipRightsAdapter$MyHolder_ViewBinding(VipRightsAdapter.MyHolder target, View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_rights_name = Utils.findRequiredViewAsType(source, R.id.tv_rights_name, "field 'tv_rights_name'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    VipRightsAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_rights_name = null;
  }
}
