/*
 * Connects a MathCorrectionActivity to its layout: each required view is looked up by id under a
 * source view and assigned into the activity's fields. The camera, library and recognize views get
 * debouncing click listeners that call the activity's matching methods. Those three views are also
 * kept in fields of this object, so unbind can remove the listeners and null every reference. A
 * second unbind throws.
 */
package com.lanrafen.ui.tabLearn.correction;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

import io.github.kexanie.library.MathView;

public class MathCorrectionActivity_ViewBinding implements Unbinder {
  private MathCorrectionActivity target;

  private View tvCameraView;

  private View tvLibraryView;

  private View tvRecognizeView;

  public MathCorrectionActivity_ViewBinding(MathCorrectionActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MathCorrectionActivity_ViewBinding(final MathCorrectionActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_container, "field 'imageView'", ImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'relativeLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The field named textView receives a MathView, and the lookup throws if the view under
    // tv_result has any other type.
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'textView'", MathView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'pickFromCamera'");
    tvCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickFromCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_library, "method 'pickFromLibrary'");
    tvLibraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickFromLibrary();
      }
    });
    // This is the third clickable view. Like the other two, it is stored in a field because the
    // local variable is reused.
    view = Utils.findRequiredView(source, R.id.tv_recognize, "method 'onRecognize'");
    tvRecognizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecognize();
      }
    });
  }

  @Override
  public void unbind() {
    MathCorrectionActivity target = this.target;
    // Target is cleared right after this check, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.relativeLayout = null;
    target.progressBar = null;
    target.textView = null;

    // Each listener captures the activity, so all three are detached to release it.
    tvCameraView.setOnClickListener(null);
    tvCameraView = null;
    tvLibraryView.setOnClickListener(null);
    tvLibraryView = null;
    tvRecognizeView.setOnClickListener(null);
    tvRecognizeView = null;
  }
}
