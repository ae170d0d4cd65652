/*
 * Connects the detail activity's twelve view fields and five click handlers to views found under a
 * root view. Views that are both a field and a click target are looked up once, cast to their
 * field type and also kept here, so unbind can detach their listeners later. Each listener is a
 * DebouncingOnClickListener that calls the matching activity method. unbind nulls every field and
 * listener, and it throws if called a second time.
 */
package com.lanrafen.ui.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;
import com.lanrafen.ui.widget.MyWebViewNoScroll;

public class CourseProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind is detected.
   */
  private CourseProductDetailActivity target;

  /**
   * These five views have click listeners. Keeping them here lets unbind remove the listeners; the
   * kefu and refund-rule views have no field in the activity, so this is the only reference to
   * them.
   */
  private View view7f0803ef;

  private View view7f0803f9;

  private View view7f0801d0;

  private View view7f080210;

  private View view7f080219;

  public CourseProductDetailActivity_ViewBinding(CourseProductDetailActivity target) {
    // The decor view is the lookup root, so binding has to follow setContentView, as the
    // activity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public CourseProductDetailActivity_ViewBinding(final CourseProductDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.iv_album = Utils.findRequiredViewAsType(source, R.id.iv_album, "field 'iv_album'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // The description names both the field and the method and is used in the error message if the
    // view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'go2pay'");
    // castView checks that the view already found is a TextView before storing it in the field.
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    view7f0803ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_play, "field 'tv_play' and method 'go2play'");
    target.tv_play = Utils.castView(view, R.id.tv_play, "field 'tv_play'", TextView.class);
    view7f0803f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2play();
      }
    });
    target.tv_read_count = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tv_read_count'", TextView.class);
    target.tv_validity_days = Utils.findRequiredViewAsType(source, R.id.tv_validity_days, "field 'tv_validity_days'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebViewNoScroll.class);
    target.rcv_video_list = Utils.findRequiredViewAsType(source, R.id.rcv_video_list, "field 'rcv_video_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'iv_top' and method 'goTop'");
    target.iv_top = Utils.castView(view, R.id.iv_top, "field 'iv_top'", ImageView.class);
    view7f0801d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTop();
      }
    });
    // Method-only bindings: the view is found just to attach the listener and is never stored in
    // the activity.
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'go2kefu'");
    view7f080210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2kefu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refund_rule, "method 'refundRule'");
    view7f080219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refundRule();
      }
    });
  }

  @Override
  public void unbind() {
    CourseProductDetailActivity target = this.target;
    // A second call fails here instead of dereferencing the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll_view = null;
    target.iv_album = null;
    target.tv_name = null;
    target.tv_description = null;
    target.tv_price = null;
    target.tv_pay = null;
    target.tv_play = null;
    target.tv_read_count = null;
    target.tv_validity_days = null;
    target.webView = null;
    target.rcv_video_list = null;
    target.iv_top = null;

    // Clearing each listener removes the views' hold on the anonymous classes that capture the
    // activity.
    view7f0803ef.setOnClickListener(null);
    view7f0803ef = null;
    view7f0803f9.setOnClickListener(null);
    view7f0803f9 = null;
    view7f0801d0.setOnClickListener(null);
    view7f0801d0 = null;
    view7f080210.setOnClickListener(null);
    view7f080210 = null;
    view7f080219.setOnClickListener(null);
    view7f080219 = null;
  }
}
