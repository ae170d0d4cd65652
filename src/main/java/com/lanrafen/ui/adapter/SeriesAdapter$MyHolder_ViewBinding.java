/*
 * Links a SeriesAdapter holder's cover image, two title views and name layout to the views of its
 * cell. The constructor looks up each required view by id and assigns it to the matching holder
 * field. unbind nulls the target first, so a second call throws, and then clears all four fields.
 */
package com.lanrafen.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class SeriesAdapter$MyHolder_ViewBinding implements Unbinder {
  private SeriesAdapter.MyHolder target;

  @UiThread
  public SeriesAdapter$MyHolder_ViewBinding(SeriesAdapter.MyHolder target, View source) {
    this.target = target;

    target.iv_cover_image = Utils.findRequiredViewAsType(source, R.id.iv_cover_image, "field 'iv_cover_image'", ImageView.class);
    target.tv_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tv_title_1'", TextView.class);
    target.tv_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tv_title_2'", TextView.class);
    target.rl_name = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeriesAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind fails at the check above.
    this.target = null;

    target.iv_cover_image = null;
    target.tv_title_1 = null;
    target.tv_title_2 = null;
    target.rl_name = null;
  }
}
