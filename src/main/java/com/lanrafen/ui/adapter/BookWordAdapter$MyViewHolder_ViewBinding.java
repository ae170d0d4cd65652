/*
 * Fills the three text fields of a word-row holder from its item view and clears them on unbind.
 * Every lookup is required, so a row layout without one of these ids as a TextView fails when the
 * holder is created.
 */
package com.lanrafen.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class BookWordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BookWordAdapter.MyViewHolder target;

  @UiThread
  public BookWordAdapter$MyViewHolder_ViewBinding(BookWordAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tv_display_text = Utils.findRequiredViewAsType(source, R.id.tv_display_text, "field 'tv_display_text'", TextView.class);
    target.tv_explain_text = Utils.findRequiredViewAsType(source, R.id.tv_explain_text, "field 'tv_explain_text'", TextView.class);
    target.tv_ai_explain = Utils.findRequiredViewAsType(source, R.id.tv_ai_explain, "field 'tv_ai_explain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookWordAdapter.MyViewHolder target = this.target;
    // The first unbind nulls target, so this check makes any later call fail instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_display_text = null;
    target.tv_explain_text = null;
    target.tv_ai_explain = null;
  }
}
