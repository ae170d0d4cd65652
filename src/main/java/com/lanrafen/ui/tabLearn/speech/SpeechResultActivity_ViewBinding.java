/*
 * Wires SpeechResultActivity's annotated fields to views in its layout. The one-argument
 * constructor uses the window's decor view as the search root; the two-argument one looks up each
 * id with findRequiredViewAsType, which throws if a view is missing or has a different type.
 * unbind nulls every field and may run only once per binding.
 */
package com.lanrafen.ui.tabLearn.speech;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.lanrafen.R;

public class SpeechResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later second unbind sees null and throws.
   */
  private SpeechResultActivity target;

  /**
   * Lookups start at the whole window, so the layout must already be set, as onCreate does before
   * ButterKnife.bind.
   */
  public SpeechResultActivity_ViewBinding(SpeechResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup error names the field, so a missing or wrongly typed view in
   * activity_speech_result shows which field failed.
   */
  public SpeechResultActivity_ViewBinding(SpeechResultActivity target, View source) {
    this.target = target;

    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.circularProgressBar, "field 'circularProgressBar'", CircularProgressBar.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_ref_text = Utils.findRequiredViewAsType(source, R.id.tv_ref_text, "field 'tv_ref_text'", TextView.class);
    target.sb_PronAccuracy = Utils.findRequiredViewAsType(source, R.id.sb_PronAccuracy, "field 'sb_PronAccuracy'", SeekBar.class);
    target.sb_PronFluency = Utils.findRequiredViewAsType(source, R.id.sb_PronFluency, "field 'sb_PronFluency'", SeekBar.class);
    target.sb_PronCompletion = Utils.findRequiredViewAsType(source, R.id.sb_PronCompletion, "field 'sb_PronCompletion'", SeekBar.class);
    target.tv_PronAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_PronAccuracy, "field 'tv_PronAccuracy'", TextView.class);
    target.tv_PronFluency = Utils.findRequiredViewAsType(source, R.id.tv_PronFluency, "field 'tv_PronFluency'", TextView.class);
    target.tv_PronCompletion = Utils.findRequiredViewAsType(source, R.id.tv_PronCompletion, "field 'tv_PronCompletion'", TextView.class);
    target.tv_word_list = Utils.findRequiredViewAsType(source, R.id.tv_word_list, "field 'tv_word_list'", TextView.class);
  }

  @Override
  public void unbind() {
    SpeechResultActivity target = this.target;
    // Guards against a double unbind; the first call clears target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means later calls fail fast instead of nulling fields again.
    this.target = null;

    // Drops the activity's view references so they no longer point at the layout after unbind.
    target.circularProgressBar = null;
    target.tv_score = null;
    target.tv_ref_text = null;
    target.sb_PronAccuracy = null;
    target.sb_PronFluency = null;
    target.sb_PronCompletion = null;
    target.tv_PronAccuracy = null;
    target.tv_PronFluency = null;
    target.tv_PronCompletion = null;
    target.tv_word_list = null;
  }
}
