/*
 * Wires the content text, the cover-image RecyclerView and the download row of a MyHolderLink from
 * its item layout, and releases all three on unbind. The holder's constructor uses rcv_cover right
 * after binding, so these lookups must succeed before the grid is set up.
 */
package com.lanrafen.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class LearningKitAdapter$MyHolderLink_ViewBinding implements Unbinder {
  private LearningKitAdapter.MyHolderLink target;

  @UiThread
  public LearningKitAdapter$MyHolderLink_ViewBinding(LearningKitAdapter.MyHolderLink target,
      View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rcv_cover = Utils.findRequiredViewAsType(source, R.id.rcv_cover, "field 'rcv_cover'", RecyclerView.class);
    target.ll_down = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'll_down'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningKitAdapter.MyHolderLink target = this.target;
    // A second call throws here, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.rcv_cover = null;
    target.ll_down = null;
  }
}
