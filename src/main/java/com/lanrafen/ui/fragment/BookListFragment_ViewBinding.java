/*
 * Binds the three view fields of BookListFragment to views in its inflated layout and clears them
 * again on unbind. BookListFragment reaches this through ButterKnife.bind in onCreateView and
 * through unbind in onDestroyView.
 */
package com.lanrafen.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;
import com.lanrafen.ui.widget.GradePublisherFilter;

public class BookListFragment_ViewBinding implements Unbinder {
  private BookListFragment target;

  public BookListFragment_ViewBinding(BookListFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in the layout and the view to match the field's type;
    // otherwise ButterKnife throws.
    target.gradePublisherFilter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'gradePublisherFilter'", GradePublisherFilter.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.rv_booklist = Utils.findRequiredViewAsType(source, R.id.rv_booklist, "field 'rv_booklist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookListFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gradePublisherFilter = null;
    target.refresh_layout = null;
    target.rv_booklist = null;
  }
}
