/*
 * Attaches the mode icon and title views of a play mode row holder and detaches them in unbind.
 * The constructor looks up each view by id with a type check that throws if the view is missing or
 * of another type. unbind nulls the target before the fields, so calling it twice throws.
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

public class ClickReadModeAdapter$ClickReadModeHolder_ViewBinding implements Unbinder {
  private ClickReadModeAdapter.ClickReadModeHolder target;

  @UiThread
  public ClickReadModeAdapter$ClickReadModeHolder_ViewBinding(
      ClickReadModeAdapter.ClickReadModeHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClickReadModeAdapter.ClickReadModeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
  }
}
