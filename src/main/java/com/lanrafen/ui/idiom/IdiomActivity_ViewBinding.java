/*
 * Connects IdiomActivity's grid, search field and clear-icon click to its layout, and releases
 * them on unbind. The one-argument constructor uses the window's decor view as the root for the
 * lookups. unbind nulls the fields, removes the listener and can run only once.
 */
package com.lanrafen.ui.idiom;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class IdiomActivity_ViewBinding implements Unbinder {
  private IdiomActivity target;

  /**
   * Kept so unbind can detach the clear icon's listener.
   */
  private View view2131231128;

  public IdiomActivity_ViewBinding(IdiomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdiomActivity_ViewBinding(final IdiomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the layout lacks the id
    // or the view has another type.
    target.lv_idiom = Utils.findRequiredViewAsType(source, R.id.lv_idiom, "field 'lv_idiom'", GridView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'clear'");
    view2131231128 = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, then calls clear().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
  }

  @Override
  public void unbind() {
    IdiomActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_idiom = null;
    target.et_search = null;

    view2131231128.setOnClickListener(null);
    view2131231128 = null;
  }
}
