/*
 * Binds TestPaperDetailActivity's fl_content and wires tv_start_answer and tv_ai_answer to
 * startAnswer and aiAnswer through debouncing listeners, which drop rapid repeat taps. The clicked
 * views are kept so unbind can detach their listeners. All three ids must exist in the layout or
 * construction fails. unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.lanrafen.ui.testPaper;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class TestPaperDetailActivity_ViewBinding implements Unbinder {
  private TestPaperDetailActivity target;

  private View startAnswerView;

  private View aiAnswerView;

  public TestPaperDetailActivity_ViewBinding(TestPaperDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestPaperDetailActivity_ViewBinding(final TestPaperDetailActivity target, View source) {
    this.target = target;

    View view;
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_answer, "method 'startAnswer'");
    startAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAnswer();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ai_answer, "method 'aiAnswer'");
    aiAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aiAnswer();
      }
    });
  }

  @Override
  public void unbind() {
    TestPaperDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_content = null;

    // Clearing the listeners stops later clicks from reaching an activity whose bindings are
    // already cleared.
    startAnswerView.setOnClickListener(null);
    startAnswerView = null;
    aiAnswerView.setOnClickListener(null);
    aiAnswerView = null;
  }
}
