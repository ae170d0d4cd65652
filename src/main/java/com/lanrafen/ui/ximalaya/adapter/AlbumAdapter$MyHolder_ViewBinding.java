/*
 * Copies a holder's title, description and cover views from a source view into the holder's
 * fields, and nulls them again on unbind. Create one per holder; unbind works once.
 */
package com.lanrafen.ui.ximalaya.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class AlbumAdapter$MyHolder_ViewBinding implements Unbinder {
  private AlbumAdapter.MyHolder target;

  public AlbumAdapter$MyHolder_ViewBinding(AlbumAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlbumAdapter.MyHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_description = null;
    target.iv_cover = null;
  }
}
