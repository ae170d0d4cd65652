/*
 * Butter Knife view binding for SplashAdActivity. It looks up iv_cover and tv_skip, stores the
 * cover view in the activity and attaches debounced click listeners that call onCoverImageClick
 * and skip. unbind undoes both steps.
 */
package com.lanrafen.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class SplashAdActivity_ViewBinding implements Unbinder {
  private SplashAdActivity target;

  /**
   * The bound views are kept so that unbind can remove their click listeners.
   */
  private View view2131231135;

  private View view2131231765;

  public SplashAdActivity_ViewBinding(SplashAdActivity target) {
    // Views are looked up from the window's decor view, so the activity must have set its content
    // view first.
    this(target, target.getWindow().getDecorView());
  }

  public SplashAdActivity_ViewBinding(final SplashAdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'iv_cover' and method 'onCoverImageClick'");
    target.iv_cover = Utils.castView(view, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    view2131231135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoverImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'skip'");
    view2131231765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
  }

  @Override
  public void unbind() {
    SplashAdActivity target = this.target;
    // A second call to unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;

    view2131231135.setOnClickListener(null);
    view2131231135 = null;
    view2131231765.setOnClickListener(null);
    view2131231765 = null;
  }
}
