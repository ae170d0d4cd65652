/*
 * Binds XmlySearchActivity's et_search and rcy_search fields and forwards debounced clicks on
 * tv_search to search(). unbind clears the fields and the listener, and a second call throws
 * IllegalStateException.
 */
package com.lanrafen.ui.ximalaya;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class XmlySearchActivity_ViewBinding implements Unbinder {
  private XmlySearchActivity target;

  private View view7f0803b0;

  /**
   * Uses the window's decor view as the search root, so the content view must be set first.
   */
  public XmlySearchActivity_ViewBinding(XmlySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XmlySearchActivity_ViewBinding(final XmlySearchActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.rcy_search = Utils.findRequiredViewAsType(source, R.id.rcy_search, "field 'rcy_search'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
    // Kept so that unbind can detach the click listener.
    view7f0803b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    XmlySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.rcy_search = null;

    view7f0803b0.setOnClickListener(null);
    view7f0803b0 = null;
  }
}
