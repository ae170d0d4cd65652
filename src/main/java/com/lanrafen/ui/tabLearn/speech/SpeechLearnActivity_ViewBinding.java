/*
 * Connects a SpeechLearnActivity to its content views. The constructor puts the container, the
 * record button and the score label into the activity's fields and sends clicks on the
 * result-detail link to go2result. unbind clears them and throws if it is called a second time.
 */
package com.lanrafen.ui.tabLearn.speech;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class SpeechLearnActivity_ViewBinding implements Unbinder {
  private SpeechLearnActivity target;

  private View view7f08040c;

  public SpeechLearnActivity_ViewBinding(SpeechLearnActivity target) {
    // Uses the window's decor view as the root for lookup, so any view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SpeechLearnActivity_ViewBinding(final SpeechLearnActivity target, View source) {
    this.target = target;

    View view;
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    target.tv_record = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tv_record'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    // The detail link is used only for clicks, so it gets no field and is cached here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_result_detail, "method 'go2result'");
    view7f08040c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2result();
      }
    });
  }

  @Override
  public void unbind() {
    SpeechLearnActivity target = this.target;
    // A null target means the bindings were already cleared, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_container = null;
    target.tv_record = null;
    target.tv_score = null;

    view7f08040c.setOnClickListener(null);
    view7f08040c = null;
  }
}
