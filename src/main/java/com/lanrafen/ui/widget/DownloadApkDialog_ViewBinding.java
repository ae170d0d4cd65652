/*
 * Wires DownloadApkDialog's progress and hint views and its download and cancel buttons. The
 * one-argument constructor binds against the dialog window's decor view. The two-argument one
 * looks up each view by id, throwing if a required view is missing or of the wrong type, and
 * routes button clicks to onDownload and cancel. unbind clears the fields, detaches both click
 * listeners and may run only once.
 */
package com.lanrafen.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class DownloadApkDialog_ViewBinding implements Unbinder {
  private DownloadApkDialog target;

  private View view7f08039b;

  private View view7f0803b4;

  public DownloadApkDialog_ViewBinding(DownloadApkDialog target) {
    // The lookups succeed only after the dialog's content view has been set, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadApkDialog_ViewBinding(final DownloadApkDialog target, View source) {
    this.target = target;

    View view;
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.ll_down_hint = Utils.findRequiredViewAsType(source, R.id.ll_down_hint, "field 'll_down_hint'", LinearLayout.class);
    target.ll_down_progress = Utils.findRequiredViewAsType(source, R.id.ll_down_progress, "field 'll_down_progress'", LinearLayout.class);
    target.pb_down = Utils.findRequiredViewAsType(source, R.id.pb_down, "field 'pb_down'", SeekBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    // A click-only binding: this button has no field in the dialog, so the view is kept here
    // solely to remove its listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'onDownload'");
    view7f0803b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    view7f08039b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    DownloadApkDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_description = null;
    target.ll_down_hint = null;
    target.ll_down_progress = null;
    target.pb_down = null;
    target.tv_progress = null;

    // Detaching the listeners drops the views' references to the dialog, which the anonymous
    // listener classes hold.
    view7f0803b4.setOnClickListener(null);
    view7f0803b4 = null;
    view7f08039b.setOnClickListener(null);
    view7f08039b = null;
  }
}
