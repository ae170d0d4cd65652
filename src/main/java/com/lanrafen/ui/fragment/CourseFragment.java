/*
 * Shows the course home tab: a banner carousel, a recommendation list and a row of shortcut
 * entries, all filled from one course-home request. onActivityCreated creates the CourseService,
 * wires listeners in initView and then calls loadData. On success, loadData's observer stores the
 * response in mCourseHome, and renderDataView pushes it into the banner and the adapter.
 * Pull-to-refresh reruns loadData. The banner auto-scroll is started or paused by both tab
 * visibility and scroll position, and banner clicks look up the stored mCourseHome by the clicked
 * position.
 */
package com.lanrafen.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrafen.R;
import com.lanrafen.bean.Banner;
import com.lanrafen.bean.Classify;
import com.lanrafen.bean.Course;
import com.lanrafen.config.AppConfig;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.data.UserData;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.data.CourseHome;
import com.lanrafen.http.service.CourseService;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.adapter.CourseRecommendAdapter;
import com.lanrafen.ui.widget.viewHelper.BannerViewHolder;
import com.zhouwei.mzbanner.MZBannerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseMainTabFragment implements SwipeRefreshLayout.OnRefreshListener, MZBannerView.BannerPageClickListener, NestedScrollView.OnScrollChangeListener {

    private Unbinder unbinder;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.banner)
    MZBannerView bannerView;
    @BindView(R.id.rcv_recommend)
    RecyclerView rcv_recommend;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.ll_header)
    LinearLayout ll_header;
    @BindView(R.id.ll_textbook_course)
    LinearLayout ll_textbook_course;

    CourseRecommendAdapter courseRecommendAdapter;

    private CourseService courseService;
    /**
     * Latest course-home response, replaced on each successful load and read by both
     * renderDataView and onPageClick.
     */
    private CourseHome mCourseHome;

    public static CourseFragment newInstance() {
        return new CourseFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_course, container, false);
        // The Unbinder is held so onDestroyView can clear the bound views. Later callbacks check
        // fields such as refresh_layout for null because unbinding sets them to null.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The service must exist before loadData runs, so it is created here, ahead of initView
        // and the first load.
        courseService = HttpServiceGenerator.createService(CourseService.class);
        initView();

        loadData();
    }

    private void initView() {
        getNotchParams();

        setTitle("微课");

        refresh_layout.setOnRefreshListener(this);
        bannerView.setBannerPageClickListener(this);

        courseRecommendAdapter = new CourseRecommendAdapter();
        rcv_recommend.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv_recommend.setAdapter(courseRecommendAdapter);
        // Nested scrolling is turned off so the list moves with the outer NestedScrollView instead
        // of scrolling on its own.
        rcv_recommend.setNestedScrollingEnabled(false);

        // Adapter item clicks are routed to the two navigation helpers below through method
        // references.
        courseRecommendAdapter.setOnClassifyClickListener(this::go2CourseListByClassify);
        courseRecommendAdapter.setOnCourseClickListener(this::go2CourseDetailPlay);

        scroll_view.setOnScrollChangeListener(this);

        // The textbook-course entry is hidden whenever AppConfig reports audit mode, and shown
        // otherwise.
        ll_textbook_course.setVisibility(AppConfig.getInstance().isAudit() ? View.GONE : View.VISIBLE);
    }

    private void go2CourseDetailPlay(Course course) {
        Navigator.go2CourseDetailPlay(getContext(), course.getCourseType(), course.getCourseId());
    }

    private void go2CourseListByClassify(Classify classify) {
        Navigator.go2CourseListByClassify(getContext(), classify.getClassifyId(), classify.getName());
    }

    /**
     * Each call starts a new request, both on first load and on every pull-to-refresh. The spinner
     * is stopped in onNext and in onError.
     */
    private void loadData() {
        courseService.getCourseHomeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver2<ApiResult>() {
                    @Override
                    public void onNext(ApiResult data) {
                        if (refresh_layout != null) {
                            refresh_layout.setRefreshing(false);
                        }
                        // The cast is needed because the observer receives the raw ApiResult type.
                        mCourseHome = (CourseHome) data.getData();
                        renderDataView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (refresh_layout != null) {
                            refresh_layout.setRefreshing(false);
                        }
                        // After the spinner stops, SimpleObserver2's default onError still runs.
                        SimpleObserver2.super.onError(e);
                    }
                });
    }

    private void renderDataView() {
        // Only the banner is null-checked here; the adapter is a plain field that unbinding does
        // not clear.
        if (bannerView != null) {
            // The banner entries are copied into a new list before being passed to setPages.
            List<Banner> mBannerData = new ArrayList<>();
            mBannerData.addAll(mCourseHome.getBannerList());
            bannerView.setPages(mBannerData, BannerViewHolder::new);
        }
        courseRecommendAdapter.setRecommend(mCourseHome.getRecommend());
    }

    @Override
    public void onDestroyView() {
        // unbinder is set to null after unbind so a second onDestroyView does not unbind again,
        // which would throw IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Starts the banner's auto-scroll when this tab becomes visible and pauses it when hidden;
     * bannerView is null before binding and after unbinding, hence the checks.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (bannerView != null) bannerView.start();
        } else {
            if (bannerView != null) bannerView.pause();
        }
    }

    @Override
    public void onPageClick(View view, int position) {
        // position indexes the same banner list that was given to setPages, so page 2 maps to
        // getBannerList().get(2).
        final Banner banner = mCourseHome.getBannerList().get(position);
        Navigator.jumpByClickType(getActivity(), banner.getClickType(), banner.getClickParams());
    }

    @OnClick({R.id.ll_all_course, R.id.tv_find_all_course})
    public void go2AllCourse() {
        Navigator.go2AllCourseActivity(getContext());
    }

    @OnClick(R.id.ll_favorite)
    public void go2favorite() {
        // Favorites require a logged-in user; otherwise a short toast is shown and no navigation
        // happens.
        if (!UserData.isLogin()) {
            ToastUtils.showShort(getString(R.string.suggest_login));
            return;
        }

        Navigator.go2FavoriteActivity(getContext());
    }

    @OnClick(R.id.ll_textbook_course)
    public void go2TextbookCourse() {
        Navigator.go2TextbookCourseActivity(getContext());
    }

    @OnClick(R.id.ll_all_classify)
    public void go2AllClassify() {
        Navigator.go2AllClassifyActivity(getContext());
    }

    @OnClick(R.id.ll_search)
    void go2CourseSearch(View view) {
        // Opens search with an empty initial query.
        Navigator.go2CourseSearch(getActivity(), "");
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The banner plays only while the scroll offset is below the header height. For example,
        // with a 600px header, scrollY 599 keeps it running and 600 pauses it.
        if (scrollY < ll_header.getHeight()) {
            bannerView.start();
        } else {
            bannerView.pause();
        }
    }

    /**
     * The label and the two icons below are used for this fragment's bottom navigation tab.
     */
    @Override
    public String getBottomNavText() {
        return "微课";
    }

    @Override
    public int getIconResSelected() {
        return R.mipmap.ic_course_selected;
    }

    @Override
    public int getIconResUnSelect() {
        return R.mipmap.ic_course_unselect;
    }
}
