/*
 * Fills CibnPlayActivity's five view fields from the layout and clears them again on unbind.
 * ButterKnife.bind(activity) uses the one-argument constructor, which searches the window's decor
 * view.
 */
package com.lanrafen.ui.course.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;
import com.lanrafen.cibn.CustomCIBNVideoPlayer;

public class CibnPlayActivity_ViewBinding implements Unbinder {
  private CibnPlayActivity target;

  @UiThread
  public CibnPlayActivity_ViewBinding(CibnPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CibnPlayActivity_ViewBinding(CibnPlayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type.
    target.rcv_video_list = Utils.findRequiredViewAsType(source, R.id.rcv_video_list, "field 'rcv_video_list'", RecyclerView.class);
    target.tv_video_name = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tv_video_name'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_video_size = Utils.findRequiredViewAsType(source, R.id.tv_video_size, "field 'tv_video_size'", TextView.class);
    target.cibnVideoPlayer = Utils.findRequiredViewAsType(source, R.id.cibn_player, "field 'cibnVideoPlayer'", CustomCIBNVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CibnPlayActivity target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_video_list = null;
    target.tv_video_name = null;
    target.tv_duration = null;
    target.tv_video_size = null;
    // After this, the activity's cibnVideoPlayer null checks in onDestroy and onBackPressed skip
    // the player.
    target.cibnVideoPlayer = null;
  }
}
