/*
 * Connects CourseFragment's annotated fields and click handlers to the views of its inflated
 * layout, and undoes those links on unbind. The constructor looks up each required view by id,
 * assigns it to the fragment field and attaches a debouncing click listener that calls the
 * matching fragment method. Click targets are also kept in private fields so unbind can detach
 * their listeners. unbind can succeed once: it nulls the target, the fragment's view fields and
 * the listener references, and a second call throws.
 */
package com.lanrafen.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;
import com.zhouwei.mzbanner.MZBannerView;

public class CourseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, so it also serves as the already-unbound flag.
   */
  private CourseFragment target;

  /**
   * These views carry click listeners and are kept so unbind can reset each listener to null.
   */
  private View viewTextbookCourse;
  private View viewAllCourse;
  private View viewFindAllCourse;
  private View viewFavorite;
  private View viewAllClassify;
  private View viewSearch;

  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another class; the
    // description string names the field in that failure message.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", MZBannerView.class);
    target.rcv_recommend = Utils.findRequiredViewAsType(source, R.id.rcv_recommend, "field 'rcv_recommend'", RecyclerView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    View view;
    // ll_textbook_course is both a bound field and a click target, so it is found once, cast for
    // the field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_textbook_course, "field 'll_textbook_course' and method 'go2TextbookCourse'");
    target.ll_textbook_course = Utils.castView(view, R.id.ll_textbook_course, "field 'll_textbook_course'", LinearLayout.class);
    viewTextbookCourse = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap triggers the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2TextbookCourse();
      }
    });
    // ll_all_course and tv_find_all_course both call go2AllCourse, matching the two ids in the
    // fragment's OnClick annotation.
    view = Utils.findRequiredView(source, R.id.ll_all_course, "method 'go2AllCourse'");
    viewAllCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2AllCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_all_course, "method 'go2AllCourse'");
    viewFindAllCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2AllCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_favorite, "method 'go2favorite'");
    viewFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2favorite();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_classify, "method 'go2AllClassify'");
    viewAllClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2AllClassify();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'go2CourseSearch'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // go2CourseSearch is the only handler that takes the clicked view, so p0 is passed through
        // here.
        target.go2CourseSearch(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseFragment target = this.target;
    // The target is read and cleared first, so a repeated unbind fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.bannerView = null;
    target.rcv_recommend = null;
    target.scroll_view = null;
    target.ll_header = null;
    target.ll_textbook_course = null;

    // Detaching the listeners removes the references these views hold back to the fragment.
    viewTextbookCourse.setOnClickListener(null);
    viewTextbookCourse = null;
    viewAllCourse.setOnClickListener(null);
    viewAllCourse = null;
    viewFindAllCourse.setOnClickListener(null);
    viewFindAllCourse = null;
    viewFavorite.setOnClickListener(null);
    viewFavorite = null;
    viewAllClassify.setOnClickListener(null);
    viewAllClassify = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
