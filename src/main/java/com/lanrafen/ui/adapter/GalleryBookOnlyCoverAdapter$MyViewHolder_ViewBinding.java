/*
 * Connects a cover holder's image field to its view in the item layout and later detaches it.
 * unbind may run only once, since a second call finds the target already cleared and throws.
 */
package com.lanrafen.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class GalleryBookOnlyCoverAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GalleryBookOnlyCoverAdapter.MyViewHolder target;

  @UiThread
  public GalleryBookOnlyCoverAdapter$MyViewHolder_ViewBinding(
      GalleryBookOnlyCoverAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The lookup fails with an exception naming the field if the layout lacks this view or the
    // view is not an ImageView.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryBookOnlyCoverAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
  }
}
