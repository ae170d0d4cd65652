/*
 * Binds the VipInfoFragment layout to the fragment's fields and routes five click targets to its
 * handlers. iv_vip_card and tv_pay both go to go2pay, and the three subject tabs go to their
 * selectCourseBy methods. Each clickable view gets a debouncing listener and is also kept in a
 * field here so unbind can detach it. The lookups happen in the constructor against the fragment's
 * inflated view. unbind clears both the fragment's fields and these references and may be called
 * once.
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

public class VipInfoFragment_ViewBinding implements Unbinder {
  private VipInfoFragment target;

  private View view7f0902c9;

  private View view7f090326;

  private View view7f090328;

  private View view7f090329;

  private View view7f090327;

  /**
   * Any missing id throws with the quoted field or method text, so the layout must contain all
   * nine ids bound here.
   */
  public VipInfoFragment_ViewBinding(final VipInfoFragment target, View source) {
    this.target = target;

    View view;
    // iv_vip_card is both a field and a click target; the same view object fills the field and
    // view7f0902c9.
    view = Utils.findRequiredView(source, R.id.iv_vip_card, "field 'iv_vip_card' and method 'go2pay'");
    target.iv_vip_card = Utils.castView(view, R.id.iv_vip_card, "field 'iv_vip_card'", ImageView.class);
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2pay();
      }
    });
    target.iv_vip_right = Utils.findRequiredViewAsType(source, R.id.iv_vip_right, "field 'iv_vip_right'", ImageView.class);
    target.rcy_book_list = Utils.findRequiredViewAsType(source, R.id.rcy_book_list, "field 'rcy_book_list'", RecyclerView.class);
    target.rcy_course_list = Utils.findRequiredViewAsType(source, R.id.rcy_course_list, "field 'rcy_course_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_course_cn, "field 'tv_course_cn' and method 'selectCourseByCn'");
    target.tv_course_cn = Utils.castView(view, R.id.tv_course_cn, "field 'tv_course_cn'", TextView.class);
    view7f090328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCourseByCn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_ma, "field 'tv_course_ma' and method 'selectCourseByMa'");
    target.tv_course_ma = Utils.castView(view, R.id.tv_course_ma, "field 'tv_course_ma'", TextView.class);
    view7f090329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCourseByMa();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_course_en, "field 'tv_course_en' and method 'selectCourseByEn'");
    target.tv_course_en = Utils.castView(view, R.id.tv_course_en, "field 'tv_course_en'", TextView.class);
    view7f090327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCourseByEn();
      }
    });
    // tv_pay shares go2pay with iv_vip_card, giving two entry points to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'go2pay'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    view7f090326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2pay();
      }
    });
    target.ll_audit = Utils.findRequiredViewAsType(source, R.id.ll_audit, "field 'll_audit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VipInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_vip_card = null;
    target.iv_vip_right = null;
    target.rcy_book_list = null;
    target.rcy_course_list = null;
    target.tv_course_cn = null;
    target.tv_course_ma = null;
    target.tv_course_en = null;
    target.tv_pay = null;
    target.ll_audit = null;

    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
    view7f090328.setOnClickListener(null);
    view7f090328 = null;
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
    view7f090327.setOnClickListener(null);
    view7f090327 = null;
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
  }
}
