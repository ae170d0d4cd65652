/*
 * Binds XmlyHomeActivity's magic_indicator and vp_categroy fields to their views and routes clicks
 * on ll_search, through a debounced listener, to go2Search. unbind clears both fields and the
 * listener, and it throws if called a second time.
 */
package com.lanrafen.ui.ximalaya;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class XmlyHomeActivity_ViewBinding implements Unbinder {
  private XmlyHomeActivity target;

  private View view7f0801da;

  /**
   * Looks up the views in the window's decor view, so the content view must already be set.
   */
  public XmlyHomeActivity_ViewBinding(XmlyHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XmlyHomeActivity_ViewBinding(final XmlyHomeActivity target, View source) {
    this.target = target;

    View view;
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.vp_categroy = Utils.findRequiredViewAsType(source, R.id.vp_categroy, "field 'vp_categroy'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'go2Search'");
    // Kept so that unbind can remove its click listener.
    view7f0801da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2Search();
      }
    });
  }

  @Override
  public void unbind() {
    XmlyHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magic_indicator = null;
    target.vp_categroy = null;

    view7f0801da.setOnClickListener(null);
    view7f0801da = null;
  }
}
