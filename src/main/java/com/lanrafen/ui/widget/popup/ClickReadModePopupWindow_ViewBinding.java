/*
 * Wires ClickReadModePopupWindow to its layout with ButterKnife. The constructor looks up root and
 * the list in source and gives root a debounced click that calls exit, and unbind undoes this.
 */
package com.lanrafen.ui.widget.popup;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class ClickReadModePopupWindow_ViewBinding implements Unbinder {
  private ClickReadModePopupWindow target;

  /**
   * Keeps the root view so that unbind can remove its click listener after the target's fields are
   * cleared.
   */
  private View view7f090069;

  public ClickReadModePopupWindow_ViewBinding(final ClickReadModePopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a missing root
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'exit'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", LinearLayout.class);
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClickReadModePopupWindow target = this.target;
    // Setting target to null first makes a second unbind throw instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.recyclerView = null;

    view7f090069.setOnClickListener(null);
    view7f090069 = null;
  }
}
