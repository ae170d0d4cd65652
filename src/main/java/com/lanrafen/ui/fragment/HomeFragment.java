/*
 * Builds the home tab. After the view is inflated and bound, onActivityCreated does three things:
 * initView sets up lists and listeners, initData fills the image banner, course list, keyword
 * hint, daily-course banner and featured book from the shared AppConfig instance, and
 * renderHistory shows reading and watching history from local storage. A pull to refresh fetches a
 * new AppConfig from the server, replaces the shared instance and re-runs initData, while also
 * refreshing the logged-in user and re-reading history. The image banner starts and pauses with
 * tab visibility and with scrolling past the header. Bound view fields are null after
 * onDestroyView, so asynchronous callbacks check them before use.
 */
package com.lanrafen.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.lanrafen.R;
import com.lanrafen.bean.Banner;
import com.lanrafen.bean.Book;
import com.lanrafen.bean.Course;
import com.lanrafen.bean.DailyCourse;
import com.lanrafen.bean.User;
import com.lanrafen.config.AppConfig;
import com.lanrafen.dao.CourseDaoHelper;
import com.lanrafen.data.BookData;
import com.lanrafen.data.SimpleObserver;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.data.UserData;
import com.lanrafen.ellaReader.EllaBook;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.AppService;
import com.lanrafen.messageEvent.UserLoginMessageEvent;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.MainActivity;
import com.lanrafen.ui.adapter.CourseAdapter;
import com.lanrafen.ui.adapter.GalleryBookAdapter;
import com.lanrafen.ui.adapter.GalleryCourseAdapter;
import com.lanrafen.ui.widget.viewHelper.BannerViewHolder;
import com.lanrafen.ui.widget.viewHelper.VideoBannerViewHolder;
import com.lanrafen.utils.SharePreferencesUtils;
import com.zhouwei.mzbanner.MZBannerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseMainTabFragment implements SwipeRefreshLayout.OnRefreshListener,  CourseAdapter.OnItemClick
        ,MZBannerView.BannerPageClickListener,NestedScrollView.OnScrollChangeListener {

    /**
     * No arguments are passed; the fragment reads its content from AppConfig and local data.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @BindView(R.id.tv_last_read)
    TextView tv_last_read;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.ll_last_read)
    LinearLayout ll_last_read;
    @BindView(R.id.ll_last_watch)
    LinearLayout ll_last_watch;
    @BindView(R.id.rcv_last_read)
    RecyclerView rcv_last_read;
    @BindView(R.id.rcv_last_watch)
    RecyclerView rcv_last_watch;
    @BindView(R.id.rv_course_list)
    RecyclerView rv_course_list;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.ll_header)
    LinearLayout ll_header;
    @BindView(R.id.ll_course)
    LinearLayout ll_course;

    @BindView(R.id.banner)
    MZBannerView<Banner> bannerView;
    @BindView(R.id.tv_keyword)
    TextView tv_keyword;

    @BindView(R.id.banner_daily_course)
    MZBannerView<DailyCourse> banner_daily_course;

    @BindView(R.id.iv_ella_cover)
    ImageView iv_ella_cover;
    @BindView(R.id.tv_ella_detail_name)
    TextView tv_ella_detail_name;
    @BindView(R.id.ella_rating_bar)
    MaterialRatingBar ella_rating_bar;
    @BindView(R.id.tv_ella_introduction)
    TextView tv_ella_introduction;

    /**
     * Lives as long as the fragment instance, not its view: initView attaches it to the list each
     * time the view is created, and initData replaces its data. Course taps come back to this
     * fragment through onCourseClick.
     */
    CourseAdapter courseAdapter = new CourseAdapter(this);

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding here, before onActivityCreated, is what makes the view fields non-null for
        // initView and initData.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: initView sets layout managers and the course adapter before initData and
        // renderHistory put data into them. It also hides the history sections in audit mode, and
        // renderHistory then sets the watch section again using the same audit check.
        initView();
        initData();
        renderHistory();
    }

    private void initData() {


        // onPageClick maps a tapped position back to AppConfig's banner list by index, so the
        // pages here keep that list's order.
        List<Banner> bannerList = new ArrayList<>();
        bannerList.addAll(AppConfig.getInstance().getHomePageBannerList());
        bannerView.setPages(bannerList, () -> new BannerViewHolder());
        // start runs on every initData call, including after a refresh replaces the pages.
        bannerView.start();

        courseAdapter.setData(AppConfig.getInstance().getCourseList());
        // An empty or null keyword shows a fixed placeholder prompt in the search bar, while
        // go2CourseSearch passes an empty string in that case.
        tv_keyword.setText(TextUtils.isEmpty(AppConfig.getInstance().getKeyword()) ? "请输入关键词": AppConfig.getInstance().getKeyword());


        List<DailyCourse> dailyCourses = new ArrayList<>();
        dailyCourses.addAll(AppConfig.getInstance().getDailyCourseList());
        // The daily-course banner is given pages but not started here, and initView has already
        // hidden its page indicator.
        banner_daily_course.setPages(dailyCourses, () -> new VideoBannerViewHolder());

        renderEllaBook();

    }


    private void renderEllaBook() {
        // The same AppConfig book also supplies the code and name when the card is tapped in
        // ellaBookDetail.
        EllaBook ellaBook = AppConfig.getInstance().getEllaBook();
        Glide.with(this).load(ellaBook.getCoverUrl()).into(iv_ella_cover);
        tv_ella_detail_name.setText(ellaBook.getBookName());
        ella_rating_bar.setRating((float) ellaBook.getBookScore());
        tv_ella_introduction.setText(ellaBook.getBookIntroduction());
    }

    @OnClick(R.id.ll_ella_book)
    void ellaBookDetail(){
        Navigator.go2EllaBookShowActivity(getContext(), AppConfig.getInstance().getEllaBook().getBookCode(),
                AppConfig.getInstance().getEllaBook().getBookName());
    }

    private void renderHistory() {
        // Asks for up to 6 recently opened books. When there are none, 6 random books are shown
        // instead of an empty row, and the heading switches from last read to recommended.
        List<Book> bookList = BookData.getLastOpenBookList(6);
        if (bookList.size() == 0) {
            bookList = BookData.getRandomBookList(6);
            tv_last_read.setText(R.string.recommend_read);
        } else {
            tv_last_read.setText(R.string.last_read);
        }
        // A new adapter is built on each call, so a refresh fully replaces the rows.
        rcv_last_read.setAdapter(new GalleryBookAdapter(getActivity(), bookList));

        // Asks for up to 10 most recently watched courses.
        List<Course> courseList = CourseDaoHelper.getLastWatchCourseList(10);
        // An empty watch history hides the whole section, and audit mode keeps it hidden as set
        // in initView.
        if (courseList.size() == 0 || AppConfig.getInstance().isAudit()) {
            ll_last_watch.setVisibility(View.GONE);
        } else {
            ll_last_watch.setVisibility(View.VISIBLE);
        }
        // The adapter is set even when the section is hidden, so an empty list still replaces
        // stale rows.
        rcv_last_watch.setAdapter(new GalleryCourseAdapter(getActivity(), courseList));
    }


    private void initView() {
        getNotchParams();
        setTitle("首页");

        refresh_layout.setOnRefreshListener(this);
        bannerView.setBannerPageClickListener(this);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        // Both history rows scroll horizontally; the course list keeps the default vertical
        // orientation.
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        rcv_last_read.setLayoutManager(linearLayoutManager2);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity());
        linearLayoutManager3.setOrientation(RecyclerView.HORIZONTAL);
        rcv_last_watch.setLayoutManager(linearLayoutManager3);

        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getActivity());
        rv_course_list.setLayoutManager(linearLayoutManager4);
        rv_course_list.setAdapter(courseAdapter);
        // Nested scrolling is off so the course list lays out inside the NestedScrollView and only
        // the outer view scrolls.
        rv_course_list.setNestedScrollingEnabled(false);

        // Scroll changes drive the banner start and pause in onScrollChange.
        scroll_view.setOnScrollChangeListener(this);

        // Audit mode hides both history sections.
        ll_last_read.setVisibility(AppConfig.getInstance().isAudit() ? View.GONE : View.VISIBLE);
        ll_last_watch.setVisibility(AppConfig.getInstance().isAudit() ? View.GONE : View.VISIBLE);

        renderDailyRecommend();

        banner_daily_course.setIndicatorVisible(false);



    }

    private void renderDailyRecommend() {
        // The section is shown only when the stored preference allows recommendations. It is
        // re-checked whenever the tab becomes visible, so a change made elsewhere takes effect on
        // return.
        ll_course.setVisibility(SharePreferencesUtils.allowRecommend() ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because unbinder is only set once onCreateView has run.
        if(unbinder != null) {
            unbinder.unbind();
        }
        // Releases all GSY video players when the view goes away.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onRefresh() {

        // The config request runs on an IO thread and delivers its result on the main thread,
        // where views may be touched.
        HttpServiceGenerator.createService(AppService.class)
                .getAppConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    if (refresh_layout != null) {
                        refresh_layout.setRefreshing(false);
                    }
                })
                .subscribe(new SimpleObserver<ApiResult<AppConfig>>() {
                    @Override
                    public void onSuccess(ApiResult<AppConfig> appConfigApiResult) {
                        // The shared AppConfig is replaced before initData, which reads all
                        // banner, course, keyword and book data from it.
                        AppConfig.setInstance(appConfigApiResult.getData());
                        // The response can arrive after onDestroyView, when bound views are
                        // already null, so the views are only touched while they are bound.
                        if (refresh_layout != null) {
                            refresh_layout.setRefreshing(false);
                            initData();
                        }

                    }
                });

        // Only a logged-in user is refreshed; the fetched user is saved and posted on EventBus as
        // a UserLoginMessageEvent.
        if (UserData.isLogin()) {
            UserData.refreshUser().subscribe(new SimpleObserver<ApiResult<User>>() {
                @Override
                public void onSuccess(ApiResult<User> userApiResult) {
                    UserData.saveUser(userApiResult.getData());
                    if(UserData.isLogin()) {
                        UserData.getCurrentUser();
                    }
                    EventBus.getDefault().post(new UserLoginMessageEvent(userApiResult.getData()));
                }
            });
        }

        // History comes from local storage, so it is re-rendered right away without waiting for
        // the network calls.
        renderHistory();


    }


    /**
     * Both the series link and the daily-course area lead to the same handler; the cast is guarded
     * because go2series exists only on MainActivity.
     */
    @OnClick({R.id.ll_go_series, R.id.ll_daily_course})
    void go2SeriesFragment() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).go2series(getView());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any exception from pausing the shared video player is caught and ignored.
        try{
            GSYVideoManager.instance().pause();
        }catch (Exception e){
        }
    }

    @Override
    public void onCourseClick(Course course) {
        Navigator.go2CourseDetailPlay(getActivity(), course.getCourseType(), course.getCourseId());
    }

    @Override
    public void onPageClick(View view, int i) {
        // The tapped index selects a banner from AppConfig's current list, whose click type and
        // parameters are passed to the navigator.
        Navigator.jumpByClickType(getActivity(), AppConfig.getInstance().getHomePageBannerList().get(i).getClickType(),
                AppConfig.getInstance().getHomePageBannerList().get(i).getClickParams());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible restarts banner autoplay and re-checks the daily recommendation
        // preference; becoming hidden pauses the banner.
        if (isVisibleToUser) {
            if (bannerView != null) {
                bannerView.start();
            }
            if (ll_course != null) {
                renderDailyRecommend();
            }
        } else {
            if (bannerView != null) {
                bannerView.pause();
            }
        }
    }

    @Override
    public int getIconResSelected() {
        return R.mipmap.ic_lean_selected;
    }

    @Override
    public int getIconResUnSelect() {
        return R.mipmap.ic_lean_unselect;
    }

    @Override
    public String getBottomNavText() {
        // getString needs the fragment to be attached, so before that a fixed title is returned.
        return isAdded() ? getString(R.string.home_tab_name) : "首页";

    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The banner plays only while part of the header is still on screen. For example, with a
        // header 600 pixels tall, scrollY 599 keeps it running and 600 pauses it.
        if (scrollY < ll_header.getHeight()) {
            bannerView.start();
        } else {
            bannerView.pause();
        }
    }

    @OnClick(R.id.ll_search)
    void go2CourseSearch(View view){
        // Opens search with the configured keyword, or with an empty string when none is set.
        Navigator.go2CourseSearch(getActivity(), TextUtils.isEmpty(AppConfig.getInstance().getKeyword()) ? "":AppConfig.getInstance().getKeyword());
    }
}
