/*
 * Connects the four views of a unit row holder to the layout. The constructor looks up the unit
 * name, word count, nested word list and arrow by id and stores them on the holder, and unbind
 * clears them again. The target reference is dropped before the fields are cleared, so a holder
 * can be unbound only once.
 */
package com.lanrafen.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class BookWordListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BookWordListAdapter.MyViewHolder target;

  @UiThread
  public BookWordListAdapter$MyViewHolder_ViewBinding(BookWordListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view has a different type, so
    // the item layout must contain all four views.
    target.tv_unit_name = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tv_unit_name'", TextView.class);
    target.tv_word_count = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tv_word_count'", TextView.class);
    target.rcv_word_list = Utils.findRequiredViewAsType(source, R.id.rcv_word_list, "field 'rcv_word_list'", RecyclerView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookWordListAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already null and throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_unit_name = null;
    target.tv_word_count = null;
    target.rcv_word_list = null;
    target.iv_arrow = null;
  }
}
