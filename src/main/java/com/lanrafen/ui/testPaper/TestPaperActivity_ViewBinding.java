/*
 * Binds TestPaperActivity's four RecyclerView fields on construction and clears them on unbind.
 * findRequiredViewAsType fails if an id is missing or of the wrong type, so the layout must
 * contain all four lists. unbind may run only once: target is nulled first, so a second call
 * throws IllegalStateException.
 */
package com.lanrafen.ui.testPaper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class TestPaperActivity_ViewBinding implements Unbinder {
  private TestPaperActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must already be set, as onCreate does
   * with setContentView before ButterKnife.bind.
   */
  public TestPaperActivity_ViewBinding(TestPaperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestPaperActivity_ViewBinding(TestPaperActivity target, View source) {
    this.target = target;

    target.rcv_condition_subject = Utils.findRequiredViewAsType(source, R.id.rcv_condition_subject, "field 'rcv_condition_subject'", RecyclerView.class);
    target.rcv_condition_grade = Utils.findRequiredViewAsType(source, R.id.rcv_condition_grade, "field 'rcv_condition_grade'", RecyclerView.class);
    target.rcv_condition_keyword = Utils.findRequiredViewAsType(source, R.id.rcv_condition_keyword, "field 'rcv_condition_keyword'", RecyclerView.class);
    target.rcv_paper = Utils.findRequiredViewAsType(source, R.id.rcv_paper, "field 'rcv_paper'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TestPaperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_condition_subject = null;
    target.rcv_condition_grade = null;
    target.rcv_condition_keyword = null;
    target.rcv_paper = null;
  }
}
