/*
 * Connects the views of a VipInfoActivity layout to that activity's fields and wires four click
 * targets to its handlers. The constructor looks up each view by id in the given root and casts it
 * to the field's type. It attaches a debouncing click listener to ll_weixinpay, ll_alipay,
 * ll_huaweipay and tv_pay. Those four views are also kept in this object so unbind can remove
 * their listeners. unbind may be called once after construction; it clears the activity's fields
 * and these references.
 */
package com.lanrafen.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class VipInfoActivity_ViewBinding implements Unbinder {
  private VipInfoActivity target;

  private View view7f0901b1;

  private View view7f0901ec;

  private View view7f0901ee;

  private View view7f090326;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required views are not found.
   */
  public VipInfoActivity_ViewBinding(VipInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws when its id is absent, and the error carries the quoted field or
   * method text, so the layout must contain every id looked up here.
   */
  public VipInfoActivity_ViewBinding(final VipInfoActivity target, View source) {
    this.target = target;

    View view;
    target.rcv_vip = Utils.findRequiredViewAsType(source, R.id.rcv_vip, "field 'rcv_vip'", RecyclerView.class);
    target.rcv_rights = Utils.findRequiredViewAsType(source, R.id.rcv_rights, "field 'rcv_rights'", RecyclerView.class);
    target.iv_alipay_check = Utils.findRequiredViewAsType(source, R.id.iv_alipay_check, "field 'iv_alipay_check'", ImageView.class);
    target.iv_weixin_check = Utils.findRequiredViewAsType(source, R.id.iv_weixin_check, "field 'iv_weixin_check'", ImageView.class);
    target.iv_huawei_check = Utils.findRequiredViewAsType(source, R.id.iv_huawei_check, "field 'iv_huawei_check'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // One lookup serves both the ll_weixinpay field and its click handler. The view is cast for
    // the field and also stored in view7f0901b1 so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_weixinpay, "field 'll_weixinpay' and method 'onWeixinPayCick'");
    target.ll_weixinpay = Utils.castView(view, R.id.ll_weixinpay, "field 'll_weixinpay'", LinearLayout.class);
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeixinPayCick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'll_alipay' and method 'onAlipayClick'");
    target.ll_alipay = Utils.castView(view, R.id.ll_alipay, "field 'll_alipay'", LinearLayout.class);
    view7f0901ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlipayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_huaweipay, "field 'll_huaweipay' and method 'onHuaweiPayClick'");
    target.ll_huaweipay = Utils.castView(view, R.id.ll_huaweipay, "field 'll_huaweipay'", LinearLayout.class);
    view7f0901ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHuaweiPayClick();
      }
    });
    target.tv_privacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
    // tv_pay has no field in the activity, only the pay handler, so the view is kept solely in
    // view7f090326.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'pay'");
    view7f090326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  public void unbind() {
    VipInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_vip = null;
    target.rcv_rights = null;
    target.iv_alipay_check = null;
    target.iv_weixin_check = null;
    target.iv_huawei_check = null;
    target.tv_price = null;
    target.ll_weixinpay = null;
    target.ll_alipay = null;
    target.ll_huaweipay = null;
    target.tv_privacy = null;

    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
    view7f0901ec.setOnClickListener(null);
    view7f0901ec = null;
    view7f0901ee.setOnClickListener(null);
    view7f0901ee = null;
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
  }
}
