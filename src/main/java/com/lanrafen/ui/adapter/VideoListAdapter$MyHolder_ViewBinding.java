/*
 * Fills a VideoListAdapter.MyHolder's five view fields by finding each id in the source view and
 * casting it to its widget type. Unbind nulls those fields again and works only once, because it
 * drops the stored target and a second call throws.
 */
package com.lanrafen.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class VideoListAdapter$MyHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.MyHolder target;

  public VideoListAdapter$MyHolder_ViewBinding(VideoListAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view, so the row layout must contain
    // all five ids with these widget types.
    target.tv_video_name = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tv_video_name'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_try = Utils.findRequiredViewAsType(source, R.id.tv_try, "field 'tv_try'", TextView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_video_name = null;
    target.tv_duration = null;
    target.tv_try = null;
    target.iv_play = null;
    target.ll = null;
  }
}
