/*
 * Links a PageNavAdapter holder's page-number field to its TextView: the constructor looks up the
 * required view in the cell and assigns it, and unbind later nulls both the field and the target,
 * so a second unbind throws.
 */
package com.lanrafen.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class PageNavAdapter$MyHolder_ViewBinding implements Unbinder {
  private PageNavAdapter.MyHolder target;

  @UiThread
  public PageNavAdapter$MyHolder_ViewBinding(PageNavAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_page_no = Utils.findRequiredViewAsType(source, R.id.tv_page_no, "field 'tv_page_no'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageNavAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_no = null;
  }
}
