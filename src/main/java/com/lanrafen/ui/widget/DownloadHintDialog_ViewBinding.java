/*
 * Wires DownloadHintDialog's annotated fields and click handlers to views found under a root view,
 * and clears them again. The one-argument constructor searches the dialog window's decor view, and
 * required lookups fail with an exception naming the field or method when an id is missing. unbind
 * nulls every field and removes each click listener, and may run only once.
 */
package com.lanrafen.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class DownloadHintDialog_ViewBinding implements Unbinder {
  private DownloadHintDialog target;

  private View tvOpenBookView;

  private View tvOpenOnlineView;

  private View tvDownloadView;

  public DownloadHintDialog_ViewBinding(DownloadHintDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadHintDialog_ViewBinding(final DownloadHintDialog target, View source) {
    this.target = target;

    View view;
    target.ll_down_hint = Utils.findRequiredViewAsType(source, R.id.ll_down_hint, "field 'll_down_hint'", LinearLayout.class);
    target.rl_down_progress = Utils.findRequiredViewAsType(source, R.id.rl_down_progress, "field 'rl_down_progress'", RelativeLayout.class);
    target.pb_down = Utils.findRequiredViewAsType(source, R.id.pb_down, "field 'pb_down'", SeekBar.class);
    // The open-book view is looked up once and used both for the field and for the openOnLine
    // click, so it and the online view call the same method.
    view = Utils.findRequiredView(source, R.id.tv_open_book, "field 'tv_open_book' and method 'openOnLine'");
    target.tv_open_book = Utils.castView(view, R.id.tv_open_book, "field 'tv_open_book'", TextView.class);
    tvOpenBookView = view;
    // Each handler is a DebouncingOnClickListener, which filters rapid repeated clicks before
    // forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOnLine();
      }
    });
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_online, "method 'openOnLine'");
    tvOpenOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOnLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'onDownload'");
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownload();
      }
    });
  }

  @Override
  public void unbind() {
    DownloadHintDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_down_hint = null;
    target.rl_down_progress = null;
    target.pb_down = null;
    target.tv_open_book = null;
    target.tv_progress = null;

    // Removing the listeners drops the anonymous classes that hold the dialog.
    tvOpenBookView.setOnClickListener(null);
    tvOpenBookView = null;
    tvOpenOnlineView.setOnClickListener(null);
    tvOpenOnlineView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
  }
}
