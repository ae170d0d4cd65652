/*
 * Connects TipsDialog's image field and both click handlers to views under a source view and
 * releases them in unbind. iv_image is stored in the dialog and wired to onImageClick. iv_cancel
 * is wired to close but never assigned to a field. Both clickable views are kept here so unbind
 * can detach their listeners. unbind works once: a second call throws IllegalStateException.
 */
package com.lanrafen.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class TipsDialog_ViewBinding implements Unbinder {
  private TipsDialog target;

  private View ivImageView;
  private View ivCancelView;

  @UiThread
  public TipsDialog_ViewBinding(TipsDialog target) {
    // Searches the dialog's decor view, so its content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipsDialog_ViewBinding(final TipsDialog target, View source) {
    this.target = target;

    View view;
    // A missing or non-ImageView iv_image fails at bind time with this description.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onImageClick'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick();
      }
    });
    // Only the click method is bound, so the description names no field and no cast is needed.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'close'");
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsDialog target = this.target;
    // Rejects a repeated unbind. target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only iv_image is a field to clear. iv_cancel loses its listener below.
    target.iv_image = null;

    ivImageView.setOnClickListener(null);
    ivImageView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
