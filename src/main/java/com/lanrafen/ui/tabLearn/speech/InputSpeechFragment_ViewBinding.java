/*
 * Connects an InputSpeechFragment to its inflated layout. The constructor puts four views into the
 * fragment's fields and wires three rows to the fragment's chooser methods. unbind undoes all of
 * this and may be called only once. ButterKnife.bind in onCreateView creates it, and the returned
 * Unbinder is released in the fragment's onDestroy.
 */
package com.lanrafen.ui.tabLearn.speech;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class InputSpeechFragment_ViewBinding implements Unbinder {
  private InputSpeechFragment target;

  /**
   * The clickable rows are kept so that unbind can detach their listeners later.
   */
  private View view7f080211;

  private View view7f080209;

  private View view7f080201;

  public InputSpeechFragment_ViewBinding(final InputSpeechFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception that names the field when the layout lacks the id,
    // so the layout and the fields must stay in step.
    target.tv_language = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tv_language'", TextView.class);
    target.tv_eval_mode = Utils.findRequiredViewAsType(source, R.id.tv_eval_mode, "field 'tv_eval_mode'", TextView.class);
    target.tv_diff_level = Utils.findRequiredViewAsType(source, R.id.tv_diff_level, "field 'tv_diff_level'", TextView.class);
    target.et_ref_text = Utils.findRequiredViewAsType(source, R.id.et_ref_text, "field 'et_ref_text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_language, "method 'chooseLanguageType'");
    view7f080211 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLanguageType();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_eval_mode, "method 'chooseTextType'");
    view7f080209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTextType();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diff_level, "method 'chooseDiffLevel'");
    view7f080201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDiffLevel();
      }
    });
  }

  @Override
  public void unbind() {
    InputSpeechFragment target = this.target;
    // A null target marks the bindings as already cleared, so a second call throws instead of
    // clearing them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_language = null;
    target.tv_eval_mode = null;
    target.tv_diff_level = null;
    target.et_ref_text = null;

    // Removing the listeners drops their reference to the fragment, so the views can no longer
    // call into it after unbind.
    view7f080211.setOnClickListener(null);
    view7f080211 = null;
    view7f080209.setOnClickListener(null);
    view7f080209 = null;
    view7f080201.setOnClickListener(null);
    view7f080201 = null;
  }
}
