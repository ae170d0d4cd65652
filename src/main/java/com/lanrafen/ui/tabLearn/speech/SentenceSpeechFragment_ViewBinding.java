/*
 * Connects a SentenceSpeechFragment to its inflated layout. The constructor puts three TextViews
 * into the fragment's fields and routes four clicks to its prev, next, play and book-list methods.
 * unbind clears those fields and listeners and throws if it is called a second time. It is built
 * when ButterKnife.bind runs in the fragment's onCreateView.
 */
package com.lanrafen.ui.tabLearn.speech;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class SentenceSpeechFragment_ViewBinding implements Unbinder {
  private SentenceSpeechFragment target;

  /**
   * Click targets are held so that unbind can remove their listeners.
   */
  private View view7f0801c6;

  private View view7f0801ba;

  private View view7f0801c0;

  private View view7f080405;

  public SentenceSpeechFragment_ViewBinding(final SentenceSpeechFragment target, View source) {
    this.target = target;

    View view;
    target.tv_ref_text = Utils.findRequiredViewAsType(source, R.id.tv_ref_text, "field 'tv_ref_text'", TextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    // tv_read_book is both a field and a click target, so one lookup is cast for the field and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_read_book, "field 'tv_read_book' and method 'go2bookList'");
    target.tv_read_book = Utils.castView(view, R.id.tv_read_book, "field 'tv_read_book'", TextView.class);
    view7f080405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2bookList();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prev, "method 'onPrevWord'");
    view7f0801c6 = view;
    // The debouncing listener ignores a click that comes in before the previous one has been
    // handled, so fast taps on prev or next move one step at a time.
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
    SentenceSpeechFragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ref_text = null;
    target.tv_explain = null;
    target.tv_read_book = null;

    // Detaching each listener removes the last link from these views back to the fragment.
    view7f080405.setOnClickListener(null);
    view7f080405 = null;
    view7f0801c6.setOnClickListener(null);
    view7f0801c6 = null;
    view7f0801ba.setOnClickListener(null);
    view7f0801ba = null;
    view7f0801c0.setOnClickListener(null);
    view7f0801c0 = null;
  }
}
