/*
 * Shows a paged course list for one classify, whose id and display name arrive in the intent that
 * getCallingIntent builds. loadData asks CourseService for one page of PAGE_SIZE. On the main
 * thread, the reply replaces the list for page 0 or is appended to it for later pages. Only one
 * request is kept alive: each new load disposes the previous subscription, and onDestroy disposes
 * the last one. Pull-to-refresh reloads page 0, scrolling to the end loads the next page, and
 * tapping a course opens its detail play screen.
 */
package com.lanrafen.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrafen.R;
import com.lanrafen.bean.Course;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.CourseService;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.adapter.CoursePullUpMoreAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CourseListByClassifyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * The extra keys "classifyId" and "classifyName" must match the ones read in onCreate.
     */
    public static Intent getCallingIntent(Context context, String classifyId, String classifyName){
        Intent intent = new Intent(context, CourseListByClassifyActivity.class);
        intent.putExtra("classifyId", classifyId);
        intent.putExtra("classifyName", classifyName);
        return intent;
    }

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    
    CourseService courseService;
    
    CoursePullUpMoreAdapter courseAdapter = new CoursePullUpMoreAdapter();

    private String classifyId;
    private String classifyName;
    private static final int PAGE_SIZE = 10;
    private int currentPageNo = 0;
    /**
     * Subscription of the request in flight, stored through doOnSubscribe; loadData and onDestroy
     * dispose it.
     */
    private Disposable requestDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        ButterKnife.bind(this);
        classifyId = getIntent().getStringExtra("classifyId");
        classifyName = getIntent().getStringExtra("classifyName");
        courseService = HttpServiceGenerator.createService(CourseService.class);
        setBack();
        // The title is the classify name passed in the intent.
        setTitle(classifyName);
        refresh_layout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        rv_list.setLayoutManager(layoutManager);

        rv_list.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(this);
        courseAdapter.setOnLoadMoreListener(this, rv_list);

        loadData(0);
    }

    /**
     * Page 0 replaces the list and later pages append. A page shorter than PAGE_SIZE, such as 4 of
     * 10, turns load-more off.
     */
    private void renderDataView(List<Course> courseList){
        refresh_layout.setRefreshing(false);
        courseAdapter.loadMoreComplete();
        if (currentPageNo == 0){
            courseAdapter.setNewData(courseList);
        }else{
            courseAdapter.addData(courseList);
        }
        if (courseList.size() < PAGE_SIZE){
            courseAdapter.loadMoreEnd();
        }
    }

    private void loadData(int pageNo){
        // Set before the request so renderDataView knows, when the reply comes, whether to replace
        // or append.
        currentPageNo = pageNo;
        // Disposing the earlier request keeps its reply from being drawn; for example, a refresh
        // during load-more drops the reply for the next page, which would otherwise be appended to
        // the fresh page 0.
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        // doOnSubscribe stores the new disposable as soon as this chain is subscribed, so the next
        // loadData or onDestroy can cancel it.
        courseService.getCourseListByClassify(classifyId, pageNo, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> requestDisposable = d)
                .subscribe((SimpleObserver2<ApiResult<List<Course>>>) t -> renderDataView(t.getData()));
    }

    @Override
    public void onRefresh() {
        loadData(0);
    }

    @Override
    public void onDestroy() {
        // Disposing here stops a late reply from touching the views after the activity is
        // destroyed.
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page follows the last one requested, because currentPageNo is set when each
        // request is sent.
        loadData(currentPageNo+1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Course course = (Course)adapter.getData().get(position);
        Navigator.go2CourseDetailPlay(this, course.getCourseType(), course.getCourseId());
    }
}
