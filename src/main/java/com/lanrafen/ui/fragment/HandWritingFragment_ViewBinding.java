/*
 * Connects a HandWritingFragment to its inflated layout. The constructor looks up two views into
 * the fragment's fields. It attaches click listeners to four more views that call the fragment's
 * search methods, and keeps those views so unbind can detach the listeners and drop every
 * reference. The constructor must run on the UI thread after the layout exists, and unbind may
 * succeed only once.
 */
package com.lanrafen.ui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;
import com.lanrafen.ui.widget.MyWebView;

public class HandWritingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HandWritingFragment target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View tvSearchView;

  private View btnTianView;

  private View btnWenView;

  private View btnKeView;

  @UiThread
  public HandWritingFragment_ViewBinding(final HandWritingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, rather than leaving the field null.
    target.et_word = Utils.findRequiredViewAsType(source, R.id.et_word, "field 'et_word'", EditText.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", MyWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
    tvSearchView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap triggers one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tian, "method 'searchByButtonTian'");
    btnTianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchByButtonTian();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wen, "method 'searchByButtonWen'");
    btnWenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchByButtonWen();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ke, "method 'searchByButtonKe'");
    btnKeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchByButtonKe();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HandWritingFragment target = this.target;
    // A second unbind throws instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_word = null;
    target.webView = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the fragment.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btnTianView.setOnClickListener(null);
    btnTianView = null;
    btnWenView.setOnClickListener(null);
    btnWenView = null;
    btnKeView.setOnClickListener(null);
    btnKeView = null;
  }
}
