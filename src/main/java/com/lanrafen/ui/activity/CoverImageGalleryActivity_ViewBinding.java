/*
 * Connects the gallery activity's banner view to its vp_gallery field and clears that field on
 * unbind. unbind may run only once: a second call finds no target and throws.
 */
package com.lanrafen.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;
import com.zhouwei.mzbanner.MZBannerView;

public class CoverImageGalleryActivity_ViewBinding implements Unbinder {
  private CoverImageGalleryActivity target;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public CoverImageGalleryActivity_ViewBinding(CoverImageGalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoverImageGalleryActivity_ViewBinding(CoverImageGalleryActivity target, View source) {
    this.target = target;

    target.vp_gallery = Utils.findRequiredViewAsType(source, R.id.vp_gallery, "field 'vp_gallery'", MZBannerView.class);
  }

  @Override
  public void unbind() {
    CoverImageGalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_gallery = null;
  }
}
