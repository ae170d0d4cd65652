/*
 * Butter Knife binding for StoreActivity. It looks up webView and iv_store_bg in the decor view by
 * id, with a required-type check, and stores them in the activity. unbind sets them back to null.
 */
package com.lanrafen.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;
import com.lanrafen.ui.widget.MyWebView;

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  public StoreActivity_ViewBinding(StoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreActivity_ViewBinding(StoreActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
    target.iv_store_bg = Utils.findRequiredViewAsType(source, R.id.iv_store_bg, "field 'iv_store_bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreActivity target = this.target;
    // unbind may be called only once; clearing target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.iv_store_bg = null;
  }
}
