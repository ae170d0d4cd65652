/*
 * Binds the recording popup's start1 image by id and sends its debounced clicks to start along
 * with the clicked view; unbind clears the field and the click listener, and throws if called a
 * second time.
 */
package com.lanrafen.ui.widget.popup;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class AudioInputPopupWindow_ViewBinding implements Unbinder {
  private AudioInputPopupWindow target;

  private View start1View;

  public AudioInputPopupWindow_ViewBinding(final AudioInputPopupWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.start1, "field 'start1' and method 'start'");
    target.start1 = Utils.castView(view, R.id.start1, "field 'start1'", ImageView.class);
    start1View = view;
    // The clicked view is passed on because start checks its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AudioInputPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start1 = null;

    start1View.setOnClickListener(null);
    start1View = null;
  }
}
