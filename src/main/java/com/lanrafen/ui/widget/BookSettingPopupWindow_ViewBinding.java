/*
 * Binds BookSettingPopupWindow's two switches and its delete-ad row from the popup's content view,
 * and routes row clicks to deleteAd. unbind clears those fields and the click listener, and may
 * run only once.
 */
package com.lanrafen.ui.widget;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.lanrafen.R;

public class BookSettingPopupWindow_ViewBinding implements Unbinder {
  private BookSettingPopupWindow target;

  private View view7f0802d1;

  public BookSettingPopupWindow_ViewBinding(final BookSettingPopupWindow target, View source) {
    this.target = target;

    View view;
    target.sb_show_frame_hint = Utils.findRequiredViewAsType(source, R.id.sb_show_frame_hint, "field 'sb_show_frame_hint'", SwitchButton.class);
    target.sb_show_translate = Utils.findRequiredViewAsType(source, R.id.sb_show_translate, "field 'sb_show_translate'", SwitchButton.class);
    // Looked up as a plain View first, so the same view can be cast into the field and also kept
    // for detaching the listener in unbind.
    view = Utils.findRequiredView(source, R.id.rl_delete_ad, "field 'rl_delete_ad' and method 'deleteAd'");
    target.rl_delete_ad = Utils.castView(view, R.id.rl_delete_ad, "field 'rl_delete_ad'", RelativeLayout.class);
    view7f0802d1 = view;
    // DebouncingOnClickListener drops extra clicks arriving in quick succession, so a double tap
    // opens the VIP screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAd();
      }
    });
  }

  @Override
  public void unbind() {
    BookSettingPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sb_show_frame_hint = null;
    target.sb_show_translate = null;
    target.rl_delete_ad = null;

    view7f0802d1.setOnClickListener(null);
    view7f0802d1 = null;
  }
}
