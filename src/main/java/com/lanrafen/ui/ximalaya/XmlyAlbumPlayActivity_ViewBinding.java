/*
 * Connects XmlyAlbumPlayActivity's annotated fields and click methods to views in its layout, and
 * undoes this in unbind. The constructor finds each required view by id, casts it and assigns it
 * to the activity. For the five clickable views it also keeps a reference and installs a
 * DebouncingOnClickListener that forwards to playOrPause, showTrackListDialog, showInfoDialog,
 * playPre or playNext. unbind clears the activity's fields and removes those listeners.
 */
package com.lanrafen.ui.ximalaya;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class XmlyAlbumPlayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects this and throws.
   */
  private XmlyAlbumPlayActivity target;

  /**
   * Each clickable view is kept so that unbind can detach its listener.
   */
  private View view7f080192;

  private View view7f0801a0;

  private View view7f080186;

  private View view7f080193;

  private View view7f080191;

  public XmlyAlbumPlayActivity_ViewBinding(XmlyAlbumPlayActivity target) {
    // The single-argument form searches the window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public XmlyAlbumPlayActivity_ViewBinding(final XmlyAlbumPlayActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_current_time = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tv_current_time'", TextView.class);
    target.tv_duration_time = Utils.findRequiredViewAsType(source, R.id.tv_duration_time, "field 'tv_duration_time'", TextView.class);
    target.iv_track_cover = Utils.findRequiredViewAsType(source, R.id.iv_track_cover, "field 'iv_track_cover'", ImageView.class);
    // iv_play_pause is both a field and a click target, so it is found once as a View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'iv_play_pause' and method 'playOrPause'");
    target.iv_play_pause = Utils.castView(view, R.id.iv_play_pause, "field 'iv_play_pause'", ImageView.class);
    view7f080192 = view;
    // The debouncing listener collapses rapid repeated clicks into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playOrPause();
      }
    });
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_track_list, "method 'showTrackListDialog'");
    view7f0801a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTrackListDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info, "method 'showInfoDialog'");
    view7f080186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInfoDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_pre, "method 'playPre'");
    view7f080193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playPre();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_next, "method 'playNext'");
    view7f080191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playNext();
      }
    });
  }

  @Override
  public void unbind() {
    XmlyAlbumPlayActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_current_time = null;
    target.tv_duration_time = null;
    target.iv_track_cover = null;
    target.iv_play_pause = null;
    target.progress_bar = null;

    // Detaches each listener so the views no longer reference the activity.
    view7f080192.setOnClickListener(null);
    view7f080192 = null;
    view7f0801a0.setOnClickListener(null);
    view7f0801a0 = null;
    view7f080186.setOnClickListener(null);
    view7f080186 = null;
    view7f080193.setOnClickListener(null);
    view7f080193 = null;
    view7f080191.setOnClickListener(null);
    view7f080191 = null;
  }
}
