/*
 * Wires GalleryBookAdapter's holder to its layout. The constructor finds the cover and book-name
 * views and assigns them, and unbind nulls them and clears target. Calling unbind twice throws
 * IllegalStateException.
 */
package com.lanrafen.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class GalleryBookAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GalleryBookAdapter.MyViewHolder target;

  @UiThread
  public GalleryBookAdapter$MyViewHolder_ViewBinding(GalleryBookAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // If a view is missing or has the wrong type, this lookup throws and names the quoted field.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
  }

  @Override
  public void unbind() {
    GalleryBookAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
    target.tv_book_name = null;
  }
}
