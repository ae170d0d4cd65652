/*
 * Loads the course product list from the server into a pull-to-refresh list and opens a detail
 * screen for the tapped course. The service is created in onActivityCreated before the first load.
 * Both the initial load and every swipe-to-refresh go through loadData, whose result is handed to
 * the adapter on the main thread. Views are released in onDestroy, which is why the response
 * handlers check refresh_layout for null.
 */
package com.lanrafen.ui.fragment;

import android.os.Bundle;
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
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.CourseService;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.adapter.CoursePullUpMoreAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ProductCourseFragment extends BaseMainTabFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static ProductCourseFragment newInstance() {
        return new ProductCourseFragment();
    }

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;

    @BindView(R.id.rcv_product_course)
    RecyclerView rcv_product_course;

    private CourseService courseService;

    /**
     * Created along with the fragment instance, so it already exists when the views are bound and
     * loadData fills it.
     */
    CoursePullUpMoreAdapter courseAdapter = new CoursePullUpMoreAdapter();

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_course, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loadData needs the service, so it is created ahead of initView and the first request.
        courseService = HttpServiceGenerator.createService(CourseService.class);

        initView();
        loadData();
    }

    private void loadData() {
        // Each call starts a new request. A refresh while one is still running leaves both
        // running, and whichever finishes last sets the list.
        courseService.getCourseProduct()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver2<ApiResult<List<Course>>>() {
                    @Override
                    public void onNext(ApiResult<List<Course>> listApiResult) {
                        // The response can arrive after unbind has nulled the view, hence the null
                        // check; the spinner is stopped here and in onError.
                        if (refresh_layout != null) {
                            refresh_layout.setRefreshing(false);
                        }
                        courseAdapter.setNewData(listApiResult.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The shared observer's error handling runs first, then the spinner is
                        // stopped so a failed refresh does not keep spinning.
                        SimpleObserver2.super.onError(e);
                        if (refresh_layout != null) {
                            refresh_layout.setRefreshing(false);
                        }
                    }
                });
    }

    private void initView() {
        getNotchParams();
        setLeftTitle("精品课");

        refresh_layout.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rcv_product_course.setLayoutManager(manager);
        rcv_product_course.setAdapter(courseAdapter);
        // Nested scrolling is turned off so the list does not hand its scrolling to an enclosing
        // scrolling parent.
        rcv_product_course.setNestedScrollingEnabled(false);

        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 精品课详情
            Navigator.go2courseProductDetailActivity(getActivity(), courseAdapter.getData().get(position).getCourseId());
        });

    }

    @Override
    public void onDestroy() {
        // unbinder stays null if the view was never created, so unbind is skipped in that case.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // A swipe reruns the same request as the initial load, and that request's handlers stop
        // the spinner.
        loadData();
    }

    @Override
    public String getBottomNavText() {
        return "精品课";
    }

    @Override
    public int getIconResSelected() {
        return R.mipmap.ic_square_select;
    }

    @Override
    public int getIconResUnSelect() {
        return R.mipmap.ic_square_unselect;
    }
}
