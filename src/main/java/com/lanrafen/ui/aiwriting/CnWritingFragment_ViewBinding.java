/*
 * Connects a CnWritingFragment to its inflated layout. The constructor looks up five required
 * views by id and stores them in the fragment's fields. It then attaches debounced click listeners
 * to three container views, which call the fragment's chooseGrade, chooseWordsNumber and submit.
 * Those containers are kept in this object's own fields so unbind can detach their listeners
 * later. unbind clears everything it set and works only once.
 */
package com.lanrafen.ui.aiwriting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class CnWritingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  private CnWritingFragment target;

  private View llGrade;

  private View llWordsNumber;

  private View llSubmit;

  public CnWritingFragment_ViewBinding(final CnWritingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails immediately, naming the field in the quoted description, if the layout
    // lacks the id or holds a view of another type.
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tv_words_number = Utils.findRequiredViewAsType(source, R.id.tv_words_number, "field 'tv_words_number'", TextView.class);
    target.et_topic = Utils.findRequiredViewAsType(source, R.id.et_topic, "field 'et_topic'", EditText.class);
    target.et_require = Utils.findRequiredViewAsType(source, R.id.et_require, "field 'et_require'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_grade, "method 'chooseGrade'");
    llGrade = view;
    // A second tap that arrives before the first click has been handled is dropped, so chooseGrade
    // is not called twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseGrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_words_number, "method 'chooseWordsNumber'");
    llWordsNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseWordsNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_submit, "method 'submit'");
    llSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    CnWritingFragment target = this.target;
    // The null check makes a repeated unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_grade = null;
    target.tv_submit = null;
    target.tv_words_number = null;
    target.et_topic = null;
    target.et_require = null;

    // Removing the listener stops the view from keeping the anonymous listener alive, since that
    // listener refers to the fragment.
    llGrade.setOnClickListener(null);
    llGrade = null;
    llWordsNumber.setOnClickListener(null);
    llWordsNumber = null;
    llSubmit.setOnClickListener(null);
    llSubmit = null;
  }
}
