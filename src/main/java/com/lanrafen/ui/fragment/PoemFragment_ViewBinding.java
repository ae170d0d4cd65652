/*
 * Connects PoemFragment's list, search box and search button to the inflated layout, and undoes
 * that connection on unbind.
 */
package com.lanrafen.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class PoemFragment_ViewBinding implements Unbinder {
  private PoemFragment target;

  private View tvSearchView;

  public PoemFragment_ViewBinding(final PoemFragment target, View source) {
    this.target = target;

    View view;
    target.lv_poem = Utils.findRequiredViewAsType(source, R.id.lv_poem, "field 'lv_poem'", ListView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // A required lookup throws an exception naming the member if the id is missing from the
    // layout, so a layout change fails at bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
    tvSearchView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    PoemFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_poem = null;
    target.et_search = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
