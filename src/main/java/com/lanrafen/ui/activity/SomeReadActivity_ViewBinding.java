/*
 * Binds SomeReadActivity's views for ButterKnife: looks each view up under the given root, assigns
 * ten view fields and sends debounced clicks on seven views to the activity's single OnClick(View)
 * method. unbind clears the fields and removes the listeners, and it can run only once.
 */
package com.lanrafen.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;
import com.lanrafen.ui.widget.ReadViewPager;

public class SomeReadActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value afterwards marks the binding as released.
   */
  private SomeReadActivity target;

  /**
   * Each view field below keeps a clickable view so unbind can remove its listener. The back and
   * close-category views are stored only here, because the activity has no field for them.
   */
  private View view7f0801bb;

  private View view7f0801be;

  private View view7f0801a6;

  private View view7f0801cb;

  private View view7f0801bf;

  private View view7f080194;

  private View view7f08019a;

  @UiThread
  public SomeReadActivity_ViewBinding(SomeReadActivity target) {
    // Looks views up from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SomeReadActivity_ViewBinding(final SomeReadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the view is missing.
    // castView then checks the view's type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_open_category, "field 'ivOpenCategory' and method 'OnClick'");
    target.ivOpenCategory = Utils.castView(view, R.id.iv_open_category, "field 'ivOpenCategory'", ImageView.class);
    view7f0801bb = view;
    // DebouncingOnClickListener holds rapid repeated taps to a single OnClick call at a time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The same find, cast, store and listen steps repeat for the play-mode, follow, setting and
    // play-or-pause icons.
    view = Utils.findRequiredView(source, R.id.iv_playMode, "field 'ivPlayMode' and method 'OnClick'");
    target.ivPlayMode = Utils.castView(view, R.id.iv_playMode, "field 'ivPlayMode'", ImageView.class);
    view7f0801be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'OnClick'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    view7f0801a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'OnClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view7f0801cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_playOrPause, "field 'ivPlayOrPause' and method 'OnClick'");
    target.ivPlayOrPause = Utils.castView(view, R.id.iv_playOrPause, "field 'ivPlayOrPause'", ImageView.class);
    view7f0801bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These views have fields but no click handler, so no reference is kept for unbind.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ReadViewPager.class);
    target.rvCatalogue = Utils.findRequiredViewAsType(source, R.id.rv_catalogue, "field 'rvCatalogue'", RecyclerView.class);
    target.tvTextHint = Utils.findRequiredViewAsType(source, R.id.tv_textHint, "field 'tvTextHint'", TextView.class);
    // The back and close-category views have a click handler but no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view7f080194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_category, "method 'OnClick'");
    view7f08019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Fields are nulled first and the listeners removed after. A second call throws because target
   * is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SomeReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOpenCategory = null;
    target.ivPlayMode = null;
    target.ivFollow = null;
    target.ivSetting = null;
    target.ivPlayOrPause = null;
    target.drawerLayout = null;
    target.rootView = null;
    target.viewPager = null;
    target.rvCatalogue = null;
    target.tvTextHint = null;

    // Removing each listener drops its hold on the activity through the captured target.
    view7f0801bb.setOnClickListener(null);
    view7f0801bb = null;
    view7f0801be.setOnClickListener(null);
    view7f0801be = null;
    view7f0801a6.setOnClickListener(null);
    view7f0801a6 = null;
    view7f0801cb.setOnClickListener(null);
    view7f0801cb = null;
    view7f0801bf.setOnClickListener(null);
    view7f0801bf = null;
    view7f080194.setOnClickListener(null);
    view7f080194 = null;
    view7f08019a.setOnClickListener(null);
    view7f08019a = null;
  }
}
