/*
 * Fills the title text view and cover image view of a MyHolderH5 from its item layout and sets
 * both to null on unbind. The stored target is cleared before the fields, so a second unbind
 * throws.
 */
package com.lanrafen.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class LearningKitAdapter$MyHolderH5_ViewBinding implements Unbinder {
  private LearningKitAdapter.MyHolderH5 target;

  @UiThread
  public LearningKitAdapter$MyHolderH5_ViewBinding(LearningKitAdapter.MyHolderH5 target,
      View source) {
    this.target = target;

    // Each lookup throws if its view is missing from the layout or has a different type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningKitAdapter.MyHolderH5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_cover = null;
  }
}
