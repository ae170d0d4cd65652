/*
 * Connects a HomeFragment to its inflated home layout. The constructor finds seventeen views into
 * the fragment's fields and attaches debounced click listeners to four containers that call the
 * fragment's handlers, keeping those containers for unbind. unbind sets the fields to null and
 * removes the listeners, and can succeed only once.
 */
package com.lanrafen.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;
import com.zhouwei.mzbanner.MZBannerView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as cleared.
   */
  private HomeFragment target;

  /**
   * The four container views are kept only so unbind can detach their listeners.
   */
  private View llEllaBookView;

  private View llGoSeriesView;

  private View llDailyCourseView;

  private View llSearchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws at bind time, naming the field, so HomeFragment can
    // rely on these fields until unbind. Only the raw MZBannerView class is checked, not its page
    // type.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", MZBannerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.tv_last_read = Utils.findRequiredViewAsType(source, R.id.tv_last_read, "field 'tv_last_read'", TextView.class);
    target.ll_last_read = Utils.findRequiredViewAsType(source, R.id.ll_last_read, "field 'll_last_read'", LinearLayout.class);
    target.ll_last_watch = Utils.findRequiredViewAsType(source, R.id.ll_last_watch, "field 'll_last_watch'", LinearLayout.class);
    target.rcv_last_read = Utils.findRequiredViewAsType(source, R.id.rcv_last_read, "field 'rcv_last_read'", RecyclerView.class);
    target.rcv_last_watch = Utils.findRequiredViewAsType(source, R.id.rcv_last_watch, "field 'rcv_last_watch'", RecyclerView.class);
    target.rv_course_list = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rv_course_list'", RecyclerView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.ll_course = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'll_course'", LinearLayout.class);
    target.tv_keyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tv_keyword'", TextView.class);
    target.banner_daily_course = Utils.findRequiredViewAsType(source, R.id.banner_daily_course, "field 'banner_daily_course'", MZBannerView.class);
    target.iv_ella_cover = Utils.findRequiredViewAsType(source, R.id.iv_ella_cover, "field 'iv_ella_cover'", ImageView.class);
    target.tv_ella_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_ella_detail_name, "field 'tv_ella_detail_name'", TextView.class);
    target.ella_rating_bar = Utils.findRequiredViewAsType(source, R.id.ella_rating_bar, "field 'ella_rating_bar'", MaterialRatingBar.class);
    target.tv_ella_introduction = Utils.findRequiredViewAsType(source, R.id.tv_ella_introduction, "field 'tv_ella_introduction'", TextView.class);
    // Each listener calls back into the captured target, so taps reach the fragment's annotated
    // methods.
    view = Utils.findRequiredView(source, R.id.ll_ella_book, "method 'ellaBookDetail'");
    llEllaBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ellaBookDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_series, "method 'go2SeriesFragment'");
    llGoSeriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2SeriesFragment();
      }
    });
    // Two separate views call the same go2SeriesFragment handler, each through its own listener.
    view = Utils.findRequiredView(source, R.id.ll_daily_course, "method 'go2SeriesFragment'");
    llDailyCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2SeriesFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'go2CourseSearch'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view, because go2CourseSearch takes a View
        // parameter.
        target.go2CourseSearch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws rather than touching state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, HomeFragment's view fields are null, which is why its asynchronous callbacks and
    // setUserVisibleHint check them.
    target.bannerView = null;
    target.refresh_layout = null;
    target.tv_last_read = null;
    target.ll_last_read = null;
    target.ll_last_watch = null;
    target.rcv_last_read = null;
    target.rcv_last_watch = null;
    target.rv_course_list = null;
    target.scroll_view = null;
    target.ll_header = null;
    target.ll_course = null;
    target.tv_keyword = null;
    target.banner_daily_course = null;
    target.iv_ella_cover = null;
    target.tv_ella_detail_name = null;
    target.ella_rating_bar = null;
    target.tv_ella_introduction = null;

    // Removing the listeners drops the anonymous listeners that capture the fragment, so the views
    // no longer keep it reachable.
    llEllaBookView.setOnClickListener(null);
    llEllaBookView = null;
    llGoSeriesView.setOnClickListener(null);
    llGoSeriesView = null;
    llDailyCourseView.setOnClickListener(null);
    llDailyCourseView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
