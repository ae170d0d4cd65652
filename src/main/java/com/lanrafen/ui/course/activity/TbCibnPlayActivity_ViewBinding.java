/*
 * Connects TbCibnPlayActivity's annotated fields and click handlers to its layout views, and
 * undoes this on unbind. The one-argument constructor searches the window's decor view. Every
 * lookup is required, so a missing or wrongly typed view fails at bind time. The star and VIP
 * views are held in their own fields because unbind must remove their click listeners as well as
 * null the activity's fields.
 */
package com.lanrafen.ui.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;
import com.lanrafen.cibn.MyCIBNVideoPlayer;

public class TbCibnPlayActivity_ViewBinding implements Unbinder {
  private TbCibnPlayActivity target;

  private View view2131231182;

  private View view2131231691;

  public TbCibnPlayActivity_ViewBinding(TbCibnPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TbCibnPlayActivity_ViewBinding(final TbCibnPlayActivity target, View source) {
    this.target = target;

    View view;
    target.rcv_video_list = Utils.findRequiredViewAsType(source, R.id.rcv_video_list, "field 'rcv_video_list'", RecyclerView.class);
    target.cibnVideoPlayer = Utils.findRequiredViewAsType(source, R.id.cibn_player, "field 'cibnVideoPlayer'", MyCIBNVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.iv_star, "field 'iv_star' and method 'onFavoriteClick'");
    target.iv_star = Utils.castView(view, R.id.iv_star, "field 'iv_star'", ImageView.class);
    view2131231182 = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the previous one has been
    // handled, which guards against double toggles of the favourite.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClick();
      }
    });
    target.tv_read_count = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tv_read_count'", TextView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go2_vip, "field 'tv_go2_vip' and method 'go2Vip'");
    target.tv_go2_vip = Utils.castView(view, R.id.tv_go2_vip, "field 'tv_go2_vip'", TextView.class);
    view2131231691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2Vip();
      }
    });
  }

  @Override
  public void unbind() {
    TbCibnPlayActivity target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_video_list = null;
    target.cibnVideoPlayer = null;
    target.iv_star = null;
    target.tv_read_count = null;
    target.tv_course_name = null;
    target.tv_go2_vip = null;

    // Removes the listeners from the held views so they no longer reference the activity.
    view2131231182.setOnClickListener(null);
    view2131231182 = null;
    view2131231691.setOnClickListener(null);
    view2131231691 = null;
  }
}
