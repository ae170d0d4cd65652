/*
 * Assigns the three slot layouts of a book-shelf row from its item view to the holder's fields and
 * nulls them on unbind. The lookups are required, so a row layout lacking rl_1, rl_2 or rl_3 as
 * LinearLayouts fails when the holder is built.
 */
package com.lanrafen.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class BookList2LayerAdapter$MyHolder_ViewBinding implements Unbinder {
  private BookList2LayerAdapter.MyHolder target;

  @UiThread
  public BookList2LayerAdapter$MyHolder_ViewBinding(BookList2LayerAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", LinearLayout.class);
    target.rl_2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl_2'", LinearLayout.class);
    target.rl_3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl_3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookList2LayerAdapter.MyHolder target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_1 = null;
    target.rl_2 = null;
    target.rl_3 = null;
  }
}
