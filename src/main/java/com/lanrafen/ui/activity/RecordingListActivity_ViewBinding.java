/*
 * Binds RecordingListActivity's views for ButterKnife: fills its recyclerview field and sends
 * debounced clicks on the back button to its finish(View) method, and unbind undoes both.
 */
package com.lanrafen.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class RecordingListActivity_ViewBinding implements Unbinder {
  private RecordingListActivity target;

  private View view7f080194;

  @UiThread
  public RecordingListActivity_ViewBinding(RecordingListActivity target) {
    // Uses the window's decor view as the root for all lookups, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordingListActivity_ViewBinding(final RecordingListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'finish'");
    // The clicked view is kept so unbind can remove its listener.
    view7f080194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordingListActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;

    view7f080194.setOnClickListener(null);
    view7f080194 = null;
  }
}
