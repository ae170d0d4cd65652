/*
 * Connects an EnFragment to its layout. The constructor assigns five required views into the
 * fragment's fields and attaches debounced listeners to four container views. Those listeners call
 * chooseGrade, chooseWordsNumber, onTypeClick and submit. The containers are held here so unbind
 * can remove their listeners, and unbind throws if it is called a second time.
 */
package com.lanrafen.ui.aiwriting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class EnFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, where it serves as the already-unbound flag.
   */
  private EnFragment target;

  private View llGrade;

  private View llWordsNumber;

  private View llType;

  private View llSubmit;

  public EnFragment_ViewBinding(final EnFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type causes an exception that names the field, rather
    // than leaving a null field in the fragment.
    target.et_require = Utils.findRequiredViewAsType(source, R.id.et_require, "field 'et_require'", EditText.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_words_number = Utils.findRequiredViewAsType(source, R.id.tv_words_number, "field 'tv_words_number'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_grade, "method 'chooseGrade'");
    llGrade = view;
    // The debouncing listener ignores a click that arrives before an earlier click has been
    // handled, so quick repeated taps open only one picker.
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
    // The genre row is the one binding that CnWritingFragment_ViewBinding does not have; it leads
    // to onTypeClick.
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onTypeClick'");
    llType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick();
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
    EnFragment target = this.target;
    // Calling unbind twice fails here, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_require = null;
    target.tv_grade = null;
    target.tv_words_number = null;
    target.tv_type = null;
    target.tv_submit = null;

    // Each container loses its listener before its reference is dropped, so no view keeps pointing
    // at the fragment.
    llGrade.setOnClickListener(null);
    llGrade = null;
    llWordsNumber.setOnClickListener(null);
    llWordsNumber = null;
    llType.setOnClickListener(null);
    llType = null;
    llSubmit.setOnClickListener(null);
    llSubmit = null;
  }
}
