/*
 * Connects ConfirmOrderActivity's layout views to its fields and sends clicks on the three
 * payment-method rows and the pay button to the activity's handlers. The constructor looks up each
 * required view in the source tree, casts it and stores it on the target. It also keeps the four
 * clickable views in its own fields so that unbind can detach their listeners. unbind clears the
 * target's fields and those listeners, and may run only once: a second call finds target already
 * null and throws.
 */
package com.lanrafen.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private ConfirmOrderActivity target;

  /**
   * These clickable views are kept apart from the target's fields so unbind can still reach them
   * after it nulls ll_weixinpay and the others.
   */
  private View weixinPayClickView;
  private View alipayClickView;
  private View huaweiPayClickView;
  private View payClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set, or the required lookups throw.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text only names the field in that error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_total = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tv_price_total'", TextView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.iv_alipay_check = Utils.findRequiredViewAsType(source, R.id.iv_alipay_check, "field 'iv_alipay_check'", ImageView.class);
    target.iv_weixin_check = Utils.findRequiredViewAsType(source, R.id.iv_weixin_check, "field 'iv_weixin_check'", ImageView.class);
    target.iv_huawei_check = Utils.findRequiredViewAsType(source, R.id.iv_huawei_check, "field 'iv_huawei_check'", ImageView.class);
    target.tv_validity_days = Utils.findRequiredViewAsType(source, R.id.tv_validity_days, "field 'tv_validity_days'", TextView.class);
    // One lookup serves both the field and the click binding, so the listener lands on the same
    // view instance the field holds.
    view = Utils.findRequiredView(source, R.id.ll_weixinpay, "field 'll_weixinpay' and method 'onWeixinPayCick'");
    target.ll_weixinpay = Utils.castView(view, R.id.ll_weixinpay, "field 'll_weixinpay'", LinearLayout.class);
    weixinPayClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeixinPayCick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'll_alipay' and method 'onAlipayClick'");
    target.ll_alipay = Utils.castView(view, R.id.ll_alipay, "field 'll_alipay'", LinearLayout.class);
    alipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlipayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_huaweipay, "field 'll_huaweipay' and method 'onHuaweiPayClick'");
    target.ll_huaweipay = Utils.castView(view, R.id.ll_huaweipay, "field 'll_huaweipay'", LinearLayout.class);
    huaweiPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHuaweiPayClick();
      }
    });
    // tv_pay has no field on the target, only a click handler, so it is found but never cast.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'pay'");
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_price = null;
    target.tv_price_total = null;
    target.iv_cover = null;
    target.iv_alipay_check = null;
    target.iv_weixin_check = null;
    target.iv_huawei_check = null;
    target.tv_validity_days = null;
    target.ll_weixinpay = null;
    target.ll_alipay = null;
    target.ll_huaweipay = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture the target activity.
    weixinPayClickView.setOnClickListener(null);
    weixinPayClickView = null;
    alipayClickView.setOnClickListener(null);
    alipayClickView = null;
    huaweiPayClickView.setOnClickListener(null);
    huaweiPayClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
  }
}
