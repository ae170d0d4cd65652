/*
 * Connects WordSpeechFragment to its layout: four TextView fields plus click handlers for the
 * prev, next and play-audio views. Each clickable view is kept in a field so unbind can remove its
 * listener. Clicks go through DebouncingOnClickListener, which drops rapid repeated taps before
 * calling onPrevWord, onNextWord or playAudio. unbind nulls fields and listeners and may run only
 * once.
 */
package com.lanrafen.ui.tabLearn.speech;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class WordSpeechFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private WordSpeechFragment target;

  /**
   * Keeps the prev view so unbind can detach its click listener.
   */
  private View view7f0801c6;

  /**
   * Keeps the next view so unbind can detach its click listener.
   */
  private View view7f0801ba;

  /**
   * Keeps the play-audio view so unbind can detach its click listener.
   */
  private View view7f0801c0;

  public WordSpeechFragment_ViewBinding(final WordSpeechFragment target, View source) {
    this.target = target;

    // Reused for each clickable view found below before its listener is attached.
    View view;
    target.tv_classify_name = Utils.findRequiredViewAsType(source, R.id.tv_classify_name, "field 'tv_classify_name'", TextView.class);
    target.tv_ref_text = Utils.findRequiredViewAsType(source, R.id.tv_ref_text, "field 'tv_ref_text'", TextView.class);
    target.tv_explain_text = Utils.findRequiredViewAsType(source, R.id.tv_explain_text, "field 'tv_explain_text'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    // The message names the handler method, so a missing iv_prev in the layout reports onPrevWord.
    view = Utils.findRequiredView(source, R.id.iv_prev, "method 'onPrevWord'");
    view7f0801c6 = view;
    // The listener captures the fragment directly, so it must be removed in unbind to drop that
    // reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrevWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onNextWord'");
    view7f0801ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_audio, "method 'playAudio'");
    view7f0801c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playAudio();
      }
    });
  }

  @Override
  public void unbind() {
    WordSpeechFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_classify_name = null;
    target.tv_ref_text = null;
    target.tv_explain_text = null;
    target.tv_progress = null;

    // Removing the listeners ends the views' hold on the fragment through the anonymous classes.
    view7f0801c6.setOnClickListener(null);
    view7f0801c6 = null;
    view7f0801ba.setOnClickListener(null);
    view7f0801ba = null;
    view7f0801c0.setOnClickListener(null);
    view7f0801c0 = null;
  }
}
