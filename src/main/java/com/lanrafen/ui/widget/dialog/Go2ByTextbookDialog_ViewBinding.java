/*
 * Binds a Go2ByTextbookDialog to its layout. It stores the cover image and the single-book price
 * view in the dialog's fields, and wires the price, close and VIP views to go2singleProduction,
 * close and go2BuyVip. Each clicked view is also kept here so unbind can remove its listener.
 * unbind also clears the dialog's fields, leaving neither side holding the other.
 */
package com.lanrafen.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class Go2ByTextbookDialog_ViewBinding implements Unbinder {
  private Go2ByTextbookDialog target;

  private View view7f0803f3;

  private View view7f080199;

  private View view7f0803f5;

  public Go2ByTextbookDialog_ViewBinding(Go2ByTextbookDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public Go2ByTextbookDialog_ViewBinding(final Go2ByTextbookDialog target, View source) {
    this.target = target;

    View view;
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    // tv_pay_single_book is both a field and a click target, so it is found once, then cast, and
    // the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_pay_single_book, "field 'tv_pay_single_book' and method 'go2singleProduction'");
    // castView throws if the view at this id is not a TextView; the string names the field in that
    // error.
    target.tv_pay_single_book = Utils.castView(view, R.id.tv_pay_single_book, "field 'tv_pay_single_book'", TextView.class);
    view7f0803f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2singleProduction();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    view7f080199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_vip, "method 'go2BuyVip'");
    view7f0803f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2BuyVip();
      }
    });
  }

  @Override
  public void unbind() {
    Go2ByTextbookDialog target = this.target;
    // Only the first unbind succeeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the dialog's view fields, so the dialog no longer holds the inflated views.
    target.iv_cover = null;
    target.tv_pay_single_book = null;

    view7f0803f3.setOnClickListener(null);
    view7f0803f3 = null;
    view7f080199.setOnClickListener(null);
    view7f080199 = null;
    view7f0803f5.setOnClickListener(null);
    view7f0803f5 = null;
  }
}
