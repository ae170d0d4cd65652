/*
 * Connects an EnglishCorrectionActivity to its layout: each required view is looked up by id under
 * a source view and assigned straight into the activity's fields. The camera and library views get
 * click listeners that call the activity's pickFromCamera and pickFromLibrary methods. Those two
 * views are also kept in fields of this object, so unbind can later detach their listeners. After
 * that, unbind sets every bound field back to null. It works exactly once, and a second call
 * throws.
 */
package com.lanrafen.ui.tabLearn.correction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.lanrafen.R;
import com.white.progressview.HorizontalProgressView;

public class EnglishCorrectionActivity_ViewBinding implements Unbinder {
  private EnglishCorrectionActivity target;

  private View tvCameraView;

  private View tvLibraryView;

  public EnglishCorrectionActivity_ViewBinding(EnglishCorrectionActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public EnglishCorrectionActivity_ViewBinding(final EnglishCorrectionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_container, "field 'imageView'", ImageView.class);
    target.cpb_score = Utils.findRequiredViewAsType(source, R.id.cpb_score, "field 'cpb_score'", CircularProgressBar.class);
    target.tv_whole_score = Utils.findRequiredViewAsType(source, R.id.tv_whole_score, "field 'tv_whole_score'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.pb_content = Utils.findRequiredViewAsType(source, R.id.pb_content, "field 'pb_content'", HorizontalProgressView.class);
    target.tv_sentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'tv_sentence'", TextView.class);
    target.pb_sentence = Utils.findRequiredViewAsType(source, R.id.pb_sentence, "field 'pb_sentence'", HorizontalProgressView.class);
    target.tv_structure = Utils.findRequiredViewAsType(source, R.id.tv_structure, "field 'tv_structure'", TextView.class);
    target.pb_structure = Utils.findRequiredViewAsType(source, R.id.pb_structure, "field 'pb_structure'", HorizontalProgressView.class);
    target.tv_word = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tv_word'", TextView.class);
    target.pb_word = Utils.findRequiredViewAsType(source, R.id.pb_word, "field 'pb_word'", HorizontalProgressView.class);
    target.rcv_sentence = Utils.findRequiredViewAsType(source, R.id.rcv_sentence, "field 'rcv_sentence'", RecyclerView.class);
    // One local is reused for every clickable view, so each is copied into its own field before
    // the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'pickFromCamera'");
    tvCameraView = view;
    // A debouncing listener ignores rapid repeat clicks, so a double tap does not start two pick
    // actions.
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
  }

  @Override
  public void unbind() {
    EnglishCorrectionActivity target = this.target;
    // Because target is cleared just below, a second unbind call reaches this check and fails fast
    // instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.cpb_score = null;
    target.tv_whole_score = null;
    target.tv_content = null;
    target.pb_content = null;
    target.tv_sentence = null;
    target.pb_sentence = null;
    target.tv_structure = null;
    target.pb_structure = null;
    target.tv_word = null;
    target.pb_word = null;
    target.rcv_sentence = null;

    // The listeners hold a reference to the activity, so removing them stops the views from
    // keeping it reachable after unbind.
    tvCameraView.setOnClickListener(null);
    tvCameraView = null;
    tvLibraryView.setOnClickListener(null);
    tvLibraryView = null;
  }
}
