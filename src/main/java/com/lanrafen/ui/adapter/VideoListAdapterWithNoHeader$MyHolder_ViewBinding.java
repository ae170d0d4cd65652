/*
 * Does for VideoListAdapterWithNoHeader.MyHolder what the headed adapter's row binder does: the
 * constructor resolves the five row views from the source layout into the holder's fields, and
 * unbind nulls them. The required order is construct, then unbind at most once, because unbind
 * clears the held target first.
 */
package com.lanrafen.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class VideoListAdapterWithNoHeader$MyHolder_ViewBinding implements Unbinder {
  private VideoListAdapterWithNoHeader.MyHolder target;

  public VideoListAdapterWithNoHeader$MyHolder_ViewBinding(VideoListAdapterWithNoHeader.MyHolder target,
      View source) {
    this.target = target;

    target.tv_video_name = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tv_video_name'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_try = Utils.findRequiredViewAsType(source, R.id.tv_try, "field 'tv_try'", TextView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoListAdapterWithNoHeader.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the views means any later unbind hits the null check
    // above and throws, rather than repeating the work.
    this.target = null;

    target.tv_video_name = null;
    target.tv_duration = null;
    target.tv_try = null;
    target.iv_play = null;
    target.ll = null;
  }
}
