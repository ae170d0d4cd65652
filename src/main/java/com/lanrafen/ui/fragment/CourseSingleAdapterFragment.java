/*
 * Shows the course home as a single RecyclerView of typed HomeItem entries, built from the
 * course-home request. onActivityCreated creates the service, sets up the header and adapter in
 * initView, then calls loadData. Each response is stored in mCourseHome, and renderDataView
 * flattens it into an ordered item list for CourseHomeAdapter. Subscriptions are collected in
 * compositeDisposable and disposed in onDestroy. Pull-to-refresh repeats loadData.
 */
package com.lanrafen.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanrafen.R;
import com.lanrafen.bean.Course;
import com.lanrafen.config.AppConfig;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.data.CourseHome;
import com.lanrafen.http.service.CourseService;
import com.lanrafen.ui.activity.MainActivity;
import com.lanrafen.ui.adapter.CourseHomeAdapter;
import com.lanrafen.ui.widget.HomeItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CourseSingleAdapterFragment extends BaseMainTabFragment implements SwipeRefreshLayout.OnRefreshListener {

    private Unbinder unbinder;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.rcy_home)
    RecyclerView rcy_home;

    private CourseHomeAdapter courseHomeAdapter;

    private CourseService courseService;
    private CourseHome mCourseHome;
    /**
     * Holds every loadData subscription; clear disposes them all but leaves the container usable
     * for later additions.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static CourseSingleAdapterFragment newInstance() {
        return new CourseSingleAdapterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_course_single_adapter, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        courseService = HttpServiceGenerator.createService(CourseService.class);
        initView();

        loadData();
    }

    private void initView() {
        // The title header is set up only when hosted in MainActivity; in any other host the
        // header view is hidden instead. getView() is available here because onCreateView has
        // already returned.
        if(getActivity() instanceof MainActivity){
            getNotchParams();
            setTitle("微课");
        }else{
            getView().findViewById(R.id.ll_header).setVisibility(View.GONE);
        }

        refresh_layout.setOnRefreshListener(this);

        courseHomeAdapter = new CourseHomeAdapter(new ArrayList<>());
        rcy_home.setLayoutManager(new LinearLayoutManager(getContext()));
        rcy_home.setAdapter(courseHomeAdapter);
    }

    private void loadData() {
        courseService.getCourseHomeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }
                })
                .subscribe(new SimpleObserver2<ApiResult>() {
                    @Override
                    public void onNext(ApiResult data) {
                        if (refresh_layout != null) {
                            refresh_layout.setRefreshing(false);
                        }
                        mCourseHome = (CourseHome) data.getData();
                        renderDataView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (refresh_layout != null) {
                            refresh_layout.setRefreshing(false);
                        }
                        SimpleObserver2.super.onError(e);
                    }
                });
    }

    private void renderDataView() {
        // Items are added in a fixed order. First come a type 0 item with the keyword text, a type
        // 1 item with the banner list and a type 2 item with empty data. Each recommend section
        // then adds a type 3 item followed by its type 4 rows, and a type 5 item with empty data
        // closes the list.
        List<HomeItem> list=new ArrayList<>();
        // Falls back to the placeholder hint whenever AppConfig's keyword is null or empty.
        list.add(new HomeItem(0, TextUtils.isEmpty(AppConfig.getInstance().getKeyword()) ? "请输入关键词" : AppConfig.getInstance().getKeyword()));
        list.add(new HomeItem(1, mCourseHome.getBannerList()));
        list.add(new HomeItem(2, ""));
        for (CourseHome.RecommendBean recommendBean : mCourseHome.getRecommend()) {
            list.add(new HomeItem(3, recommendBean));
            // Courses are laid out two per row
            for(int i=0;i<recommendBean.getCourseList().size();i++){
                Course course=recommendBean.getCourseList().get(i);
                // Even indexes open a new type 4 row, and odd indexes append to the last row
                // added, which is the one just opened. For example, five courses give the rows
                // [0,1], [2,3] and [4], so an odd count ends in a one-course row.
                if(i % 2 ==0){
                    List tempList=new ArrayList<>();
                    tempList.add(course);
                    list.add(new HomeItem(4, tempList));
                }else{
                    HomeItem item=list.get(list.size()-1);
                    List tempList=(List) item.getData();
                    tempList.add(course);
                }
            }
        }
        list.add(new HomeItem(5, ""));

        // setNewData replaces the whole list, so each refresh rebuilds every row instead of
        // appending.
        courseHomeAdapter.setNewData(list);
    }

    @Override
    public void onDestroy() {
        // Pending requests are disposed before unbinding, so their callbacks do not run after the
        // views are cleared.
        compositeDisposable.clear();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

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
