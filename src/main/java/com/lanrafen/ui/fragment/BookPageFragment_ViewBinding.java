/*
 * Binds the image and container fields of BookPageFragment and wires clicks on rl_page to
 * onRlContainerClick, then undoes all of it on unbind. The clicked view is kept in a field so that
 * unbind can remove its listener.
 */
package com.lanrafen.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class BookPageFragment_ViewBinding implements Unbinder {
  private BookPageFragment target;

  private View rlPageView;

  public BookPageFragment_ViewBinding(final BookPageFragment target, View source) {
    this.target = target;

    View view;
    target.iv_page = Utils.findRequiredViewAsType(source, R.id.iv_page, "field 'iv_page'", ImageView.class);
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    // The click target is looked up without a type, because only its listener is needed.
    view = Utils.findRequiredView(source, R.id.rl_page, "method 'onRlContainerClick'");
    rlPageView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after the previous one, so a
    // burst of taps triggers onRlContainerClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlContainerClick();
      }
    });
  }

  @Override
  public void unbind() {
    BookPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_page = null;
    target.fl_container = null;

    // Removing the listener stops the view from calling into a fragment whose bindings have been
    // cleared.
    rlPageView.setOnClickListener(null);
    rlPageView = null;
  }
}
