/*
 * Links a SelectAvatarAdapter holder's avatar and check-mark fields to their ImageViews: the
 * constructor looks up both required views in the cell, and unbind nulls both fields and the
 * target, so calling unbind a second time throws IllegalStateException.
 */
package com.lanrafen.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class SelectAvatarAdapter$MyHolder_ViewBinding implements Unbinder {
  private SelectAvatarAdapter.MyHolder target;

  @UiThread
  public SelectAvatarAdapter$MyHolder_ViewBinding(SelectAvatarAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAvatarAdapter.MyHolder target = this.target;
    // A null target marks a binding that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_avatar = null;
    target.iv_check = null;
  }
}
