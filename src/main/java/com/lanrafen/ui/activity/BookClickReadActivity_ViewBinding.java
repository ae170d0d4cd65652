/*
 * Connects BookClickReadActivity's annotated fields to views found by id under a root view and
 * routes four clicks to the activity's handler methods, each through a debouncing listener. The
 * one-argument constructor uses the activity's window decor view as that root. unbind undoes the
 * work: it nulls the target's view fields, removes the listeners from the four saved views, and
 * throws if the bindings were already cleared.
 */
package com.lanrafen.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class BookClickReadActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null in unbind; a null value then marks the bindings as already released.
   */
  private BookClickReadActivity target;

  /**
   * Holds the play-mode view so unbind can remove its click listener; the next three fields do the
   * same for the back, lesson and more views.
   */
  private View view2131231169;

  private View view2131231124;

  private View view2131231158;

  private View view2131231161;

  public BookClickReadActivity_ViewBinding(BookClickReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookClickReadActivity_ViewBinding(final BookClickReadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.vp_book = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vp_book'", ViewPager.class);
    target.tv_page_progress = Utils.findRequiredViewAsType(source, R.id.tv_page_progress, "field 'tv_page_progress'", TextView.class);
    target.tv_transltion = Utils.findRequiredViewAsType(source, R.id.tv_transltion, "field 'tv_transltion'", TextView.class);
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    target.rcv_nav = Utils.findRequiredViewAsType(source, R.id.rcv_nav, "field 'rcv_nav'", RecyclerView.class);
    target.rcv_lesson = Utils.findRequiredViewAsType(source, R.id.rcv_lesson, "field 'rcv_lesson'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    target.main_left_drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_left_drawer_layout, "field 'main_left_drawer_layout'", LinearLayout.class);
    // iv_play_mode is both a field and a click target, so the view is found once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_play_mode, "field 'iv_play_mode' and method 'changePlayMode'");
    target.iv_play_mode = Utils.castView(view, R.id.iv_play_mode, "field 'iv_play_mode'", ImageView.class);
    view2131231169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePlayMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClick'");
    view2131231124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lesson, "method 'onIvLessonListClick'");
    view2131231158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvLessonListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onIvMoreClick'");
    view2131231161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view, which onIvMoreClick uses to anchor the
        // popup on its root view.
        target.onIvMoreClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookClickReadActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_book = null;
    target.tv_page_progress = null;
    target.tv_transltion = null;
    target.rl_header = null;
    target.rcv_nav = null;
    target.rcv_lesson = null;
    target.drawerLayout = null;
    target.rl_main = null;
    target.main_left_drawer_layout = null;
    target.iv_play_mode = null;

    // Removing the listeners drops their references to the target activity.
    view2131231169.setOnClickListener(null);
    view2131231169 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
    view2131231158.setOnClickListener(null);
    view2131231158 = null;
    view2131231161.setOnClickListener(null);
    view2131231161 = null;
  }
}
