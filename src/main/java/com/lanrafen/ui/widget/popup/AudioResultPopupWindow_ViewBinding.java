/*
 * Connects the result popup to its layout by id: it fills the five view fields and sends debounced
 * clicks on the record button to start and on the playback button to playBack. It keeps both
 * clicked views so unbind can detach their listeners. A missing view, or one of the wrong type,
 * makes construction fail, and unbind may run only once.
 */
package com.lanrafen.ui.widget.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class AudioResultPopupWindow_ViewBinding implements Unbinder {
  private AudioResultPopupWindow target;

  private View start2View;

  private View playBackView;

  public AudioResultPopupWindow_ViewBinding(final AudioResultPopupWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.start2, "field 'start2' and method 'start'");
    target.start2 = Utils.castView(view, R.id.start2, "field 'start2'", ImageView.class);
    start2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start(p0);
      }
    });

    // The same view both fills the playBack field and receives the click that calls the method of
    // that name.
    view = Utils.findRequiredView(source, R.id.playBack, "field 'playBack' and method 'playBack'");
    target.playBack = Utils.castView(view, R.id.playBack, "field 'playBack'", ImageView.class);
    playBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playBack();
      }
    });

    target.outputResultView = Utils.findRequiredViewAsType(source, R.id.outputResultView, "field 'outputResultView'", LinearLayout.class);

    target.scoreView = Utils.findRequiredViewAsType(source, R.id.scoreView, "field 'scoreView'", TextView.class);

    target.displayText = Utils.findRequiredViewAsType(source, R.id.displayText, "field 'displayText'", TextView.class);
  }

  @Override
  public void unbind() {
    AudioResultPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start2 = null;
    target.playBack = null;
    target.outputResultView = null;
    target.scoreView = null;
    target.displayText = null;

    // Removing the listeners stops later clicks from reaching the popup after unbind.
    start2View.setOnClickListener(null);
    start2View = null;
    playBackView.setOnClickListener(null);
    playBackView = null;
  }
}
