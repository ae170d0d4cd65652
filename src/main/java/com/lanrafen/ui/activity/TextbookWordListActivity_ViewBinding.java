/*
 * Binds the word-list screen's views onto its fields and wires the grade area's click to
 * changeBook, and unbind undoes both. The one-argument constructor looks views up from the
 * window's decor view, and the two-argument one from any given root. Every lookup is required, so
 * a missing id or a view of the wrong type fails at construction.
 */
package com.lanrafen.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class TextbookWordListActivity_ViewBinding implements Unbinder {
  private TextbookWordListActivity target;

  /**
   * Keeps its own reference to the clickable view so unbind can still detach the listener after
   * the target's field has been nulled.
   */
  private View llChangeGradeView;

  @UiThread
  public TextbookWordListActivity_ViewBinding(TextbookWordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextbookWordListActivity_ViewBinding(final TextbookWordListActivity target, View source) {
    this.target = target;

    View view;
    target.rcv_word_list = Utils.findRequiredViewAsType(source, R.id.rcv_word_list, "field 'rcv_word_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_grade, "field 'll_change_grade' and method 'changeBook'");
    target.ll_change_grade = view;
    llChangeGradeView = view;
    // The debouncing listener drops quick repeat taps, so one burst of clicks does not run
    // changeBook several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBook();
      }
    });
    target.tv_grade_name = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'tv_grade_name'", TextView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextbookWordListActivity target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_word_list = null;
    target.ll_change_grade = null;
    target.tv_grade_name = null;
    target.iv_cover = null;

    llChangeGradeView.setOnClickListener(null);
    llChangeGradeView = null;
  }
}
