/*
 * Connects RecordingDetailsActivity's view fields and click handlers to the inflated layout and
 * releases them in unbind. The constructor looks up each required view under the source view and
 * assigns it to the activity, then attaches click listeners that call finish(View) and playAll().
 * unbind clears those fields and listeners and may run only once.
 */
package com.lanrafen.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class RecordingDetailsActivity_ViewBinding implements Unbinder {
  private RecordingDetailsActivity target;

  private View backView;

  private View playView;

  public RecordingDetailsActivity_ViewBinding(RecordingDetailsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RecordingDetailsActivity_ViewBinding(final RecordingDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or of the wrong type; the quoted text names the field in that
    // error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.playIcon = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'playIcon'", ImageView.class);
    target.allPlay = Utils.findRequiredViewAsType(source, R.id.all_play, "field 'allPlay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'finish'");
    backView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_view, "method 'playAll'");
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playAll();
      }
    });
  }

  @Override
  public void unbind() {
    RecordingDetailsActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.title = null;
    target.playIcon = null;
    target.allPlay = null;

    backView.setOnClickListener(null);
    backView = null;
    playView.setOnClickListener(null);
    playView = null;
  }
}
