/*
 * Binds the five views of one vip plan cell to a VipProductionAdapter.MyHolder, looking each up by
 * id in the cell's root and casting it to the field's type. No click handlers are bound here.
 * unbind clears the five fields once and throws if called again.
 */
package com.lanrafen.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class VipProductionAdapter$MyHolder_ViewBinding implements Unbinder {
  private VipProductionAdapter.MyHolder target;

  public VipProductionAdapter$MyHolder_ViewBinding(VipProductionAdapter.MyHolder target,
      View source) {
    this.target = target;

    // A cell layout missing any of these ids fails at construction, with the quoted field name in
    // the error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_per_day = Utils.findRequiredViewAsType(source, R.id.tv_price_per_day, "field 'tv_price_per_day'", TextView.class);
    target.iv_hot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'iv_hot'", ImageView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VipProductionAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_price = null;
    target.tv_price_per_day = null;
    target.iv_hot = null;
    target.ll_bg = null;
  }
}
