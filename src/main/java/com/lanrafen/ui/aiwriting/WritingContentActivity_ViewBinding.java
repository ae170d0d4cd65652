/*
 * Connects a WritingContentActivity to its views. It assigns four required view fields and
 * attaches debounced click handlers for going back and for saving. The two clickable views are
 * held here so unbind can detach their listeners. unbind can be called only once.
 */
package com.lanrafen.ui.aiwriting;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class WritingContentActivity_ViewBinding implements Unbinder {
  private WritingContentActivity target;

  private View tvBackRewrite;

  private View tvSave;

  public WritingContentActivity_ViewBinding(WritingContentActivity target) {
    // The window's decor view is used as the root, so lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public WritingContentActivity_ViewBinding(final WritingContentActivity target, View source) {
    this.target = target;

    View view;
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_words_number = Utils.findRequiredViewAsType(source, R.id.tv_words_number, "field 'tv_words_number'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    // The id is written as tv_back_rewirte in both the activity and here, and the two must match.
    view = Utils.findRequiredView(source, R.id.tv_back_rewirte, "method 'backToRewrite'");
    tvBackRewrite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToRewrite();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'save'");
    tvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    WritingContentActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_topic = null;
    target.tv_content = null;
    target.tv_words_number = null;
    target.progress_bar = null;

    // Listeners are removed first so the views no longer refer to the activity once unbound.
    tvBackRewrite.setOnClickListener(null);
    tvBackRewrite = null;
    tvSave.setOnClickListener(null);
    tvSave = null;
  }
}
