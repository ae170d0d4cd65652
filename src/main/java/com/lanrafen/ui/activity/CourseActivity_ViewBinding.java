/*
 * Connects CourseActivity's player, list, text and star views to its fields, and sends clicks on
 * the star and the VIP prompt to onFavoriteClick and go2Vip. The two clickable views are also kept
 * here so that unbind can remove their listeners after clearing the target's fields. A second
 * unbind throws, since target is already null.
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
import com.lanrafen.ui.widget.MyVideoPlayer;

public class CourseActivity_ViewBinding implements Unbinder {
  private CourseActivity target;

  private View ivStarClickView;
  private View goToVipClickView;

  /**
   * Searches from the window's decor view, so the activity's content must be set before this runs.
   */
  public CourseActivity_ViewBinding(CourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseActivity_ViewBinding(final CourseActivity target, View source) {
    this.target = target;

    View view;
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", MyVideoPlayer.class);
    target.rcv_video_list = Utils.findRequiredViewAsType(source, R.id.rcv_video_list, "field 'rcv_video_list'", RecyclerView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_read_count = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tv_read_count'", TextView.class);
    // The star is looked up once and used for both the iv_star field and its click listener.
    view = Utils.findRequiredView(source, R.id.iv_star, "field 'iv_star' and method 'onFavoriteClick'");
    target.iv_star = Utils.castView(view, R.id.iv_star, "field 'iv_star'", ImageView.class);
    ivStarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go2_vip, "field 'tv_go2_vip' and method 'go2Vip'");
    target.tv_go2_vip = Utils.castView(view, R.id.tv_go2_vip, "field 'tv_go2_vip'", TextView.class);
    goToVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2Vip();
      }
    });
  }

  @Override
  public void unbind() {
    CourseActivity target = this.target;
    // Guards against clearing twice: the first call nulls target, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.rcv_video_list = null;
    target.tv_course_name = null;
    target.tv_read_count = null;
    target.iv_star = null;
    target.tv_go2_vip = null;

    // Removing the listeners drops the views' references to listeners that capture the activity.
    ivStarClickView.setOnClickListener(null);
    ivStarClickView = null;
    goToVipClickView.setOnClickListener(null);
    goToVipClickView = null;
  }
}
