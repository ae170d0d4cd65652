/*
 * Binds the follow-read popup's icon and text views by id, and sends debounced clicks on the
 * toggle, watch-record and root views to openRead, watchRecord and exit. It keeps those three
 * views so unbind can clear their listeners; unbind nulls the fields and throws if called twice.
 */
package com.lanrafen.ui.widget.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class BookFollowPopupWindow_ViewBinding implements Unbinder {
  private BookFollowPopupWindow target;

  private View openReadView;

  private View watchRecordView;

  private View rootView;

  public BookFollowPopupWindow_ViewBinding(final BookFollowPopupWindow target, View source) {
    this.target = target;

    View view;
    target.followPic = Utils.findRequiredViewAsType(source, R.id.followPic, "field 'followPic'", ImageView.class);
    target.followText = Utils.findRequiredViewAsType(source, R.id.followText, "field 'followText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.openRead, "method 'openRead'");
    openReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRead();
      }
    });
    view = Utils.findRequiredView(source, R.id.watchRecord, "method 'watchRecord'");
    watchRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.watchRecord();
      }
    });
    // The root view's click handler is exit, so a tap on the layout root that no child handles
    // closes the popup.
    view = Utils.findRequiredView(source, R.id.root, "method 'exit'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
  }

  @Override
  public void unbind() {
    BookFollowPopupWindow target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followPic = null;
    target.followText = null;

    // Each listener is removed so the views stop calling into the popup after unbind.
    openReadView.setOnClickListener(null);
    openReadView = null;
    watchRecordView.setOnClickListener(null);
    watchRecordView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
