/*
 * Shows a paged, filterable course list. Three horizontal rows of filter chips (sort, subject and
 * grade) each keep a current choice. A change of choice, a pull-to-refresh or a scroll to the end
 * calls loadData with the three choice ids and a page number. Replies arrive on the main thread,
 * where renderDataView replaces the list for page 0, appends to it for later pages, and ends
 * load-more once a page is shorter than PAGE_SIZE. currentPageNo and requestSeq are shared by each
 * request and its reply, so only the reply to the latest request is drawn. Tapping a course opens
 * its detail play screen.
 */
package com.lanrafen.ui.course.activity;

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
import com.lanrafen.ui.course.adapter.CourseConditionAdapter;
import com.lanrafen.ui.course.bean.CourseCondition;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AllCourseActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.rcv_condition_sort)
    RecyclerView rcv_condition_sort;

    @BindView(R.id.rcv_condition_subject)
    RecyclerView rcv_condition_subject;

    @BindView(R.id.rcv_condition_grade)
    RecyclerView rcv_condition_grade;

    @BindView(R.id.rcv_course_List)
    RecyclerView rcv_course_List;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;

    /**
     * Fixed filter choices: each id is sent to the server and each label is shown on a chip. The
     * lists are passed to the chip adapters in initView.
     */
    List<CourseCondition> sortConditionList = new ArrayList<>(Arrays.asList(new CourseCondition("new", "新上线"), new CourseCondition("hot", "热播榜")));
    List<CourseCondition> subjectConditionList = new ArrayList<>(Arrays.asList(new CourseCondition("", "全部"), new CourseCondition("CN", "语文"),
            new CourseCondition("EN", "英语"), new CourseCondition("MA", "数学")));
    List<CourseCondition> gradeConditionList = new ArrayList<>(Arrays.asList(new CourseCondition("", "全部"),
            new CourseCondition("1", "一年级"),
            new CourseCondition("2", "二年级"),
            new CourseCondition("3", "三年级"),
            new CourseCondition("4", "四年级"),
            new CourseCondition("5", "五年级"),
            new CourseCondition("6", "六年级")));

    CourseConditionAdapter conditionSortAdapter, conditionSubjectAdapter, conditionGradeAdapter;

    /**
     * Each default is the first entry of its list. Field initializers run in the order written, so
     * the lists above must be declared before these lines.
     */
    CourseCondition currentSortCondition = sortConditionList.get(0);
    CourseCondition currentSubjectCondition = subjectConditionList.get(0);
    CourseCondition currentGradeCondition = gradeConditionList.get(0);

    CoursePullUpMoreAdapter courseAdapter = new CoursePullUpMoreAdapter();

    /**
     * Created once, when the fields are initialized, and shared by every page and filter request.
     */
    CourseService courseService = HttpServiceGenerator.createService(CourseService.class);

    private static final int PAGE_SIZE = 10;
    /**
     * Zero-based page of the most recent request, not of the most recent reply.
     */
    private int currentPageNo = 0;
    /**
     * Counts requests so only the reply to the latest one is shown.
     */
    private int requestSeq = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_course);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        setBack();
        setTitle("全部微课");
        setHeaderRightImageView(R.mipmap.ic_search, v->{
            Navigator.go2CourseSearch(this, "");
        });
        LinearLayoutManager sort_layoutManager = new LinearLayoutManager(this);
        sort_layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_condition_sort.setLayoutManager(sort_layoutManager);
        conditionSortAdapter = new CourseConditionAdapter(sortConditionList);
        rcv_condition_sort.setAdapter(conditionSortAdapter);
        conditionSortAdapter.setOnItemClickListener((adapter, view, position) ->{
            onSortConditionClick(position);
        });

        LinearLayoutManager subject_layoutManager = new LinearLayoutManager(this);
        subject_layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_condition_subject.setLayoutManager(subject_layoutManager);
        conditionSubjectAdapter = new CourseConditionAdapter(subjectConditionList);
        rcv_condition_subject.setAdapter(conditionSubjectAdapter);
        conditionSubjectAdapter.setOnItemClickListener((adapter, view, position) ->{
            onSubjectConditionClick(position);
        });

        LinearLayoutManager grade_layoutManager = new LinearLayoutManager(this);
        grade_layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_condition_grade.setLayoutManager(grade_layoutManager);
        conditionGradeAdapter = new CourseConditionAdapter(gradeConditionList);
        rcv_condition_grade.setAdapter(conditionGradeAdapter);
        conditionGradeAdapter.setOnItemClickListener((adapter, view, position) ->{
            onGradeConditionClick(position);
        });

        refresh_layout.setOnRefreshListener(this);
        LinearLayoutManager courseList_Manager = new LinearLayoutManager(this);
        rcv_course_List.setLayoutManager(courseList_Manager);

        rcv_course_List.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(this);
        courseAdapter.setOnLoadMoreListener(this, rcv_course_List);

        loadData(0);
    }

    private void loadData(int pageNo){
        // Set before the request so renderDataView can tell whether to replace or add; replies
        // to requests other than the latest one are ignored.
        currentPageNo = pageNo;
        final int seq = ++requestSeq;
        courseService.getList(pageNo, PAGE_SIZE, currentSortCondition.getId(), currentGradeCondition.getId(), currentSubjectCondition.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<List<Course>>>) t -> {
                    // Example: load-more sends page 1 with seq 3, then a filter change sends page
                    // 0 with seq 4. The page 1 reply sees 3 != 4 and is dropped, so rows for the
                    // old filter are never appended to the new list.
                    if (seq == requestSeq) {
                        renderDataView(t.getData());
                    }
                });
    }

    private void renderDataView(List<Course> courseList){
        refresh_layout.setRefreshing(false);
        // Clears the load-more footer's loading state before the data changes, whichever page this
        // is.
        courseAdapter.loadMoreComplete();
        if (currentPageNo == 0){
            courseAdapter.setNewData(courseList);
        }else{
            courseAdapter.addData(courseList);
        }
        // A short page means there are no more pages; for example, 7 items with PAGE_SIZE 10 stops
        // further load-more calls. A full page of exactly 10 leaves load-more on, so the next
        // request may come back empty.
        if (courseList.size() < PAGE_SIZE){
            courseAdapter.loadMoreEnd();
        }
    }

    void onSortConditionClick(int position) {
        currentSortCondition = sortConditionList.get(position);
        conditionSortAdapter.setCurrentCondition(currentSortCondition);
        loadData(0);
        // The spinner is shown by hand because a chip tap, unlike a swipe, does not start it;
        // renderDataView turns it off when the reply arrives.
        refresh_layout.setRefreshing(true);
    }

    void onGradeConditionClick(int position) {
        currentGradeCondition = gradeConditionList.get(position);
        conditionGradeAdapter.setCurrentCondition(currentGradeCondition);
        loadData(0);
        refresh_layout.setRefreshing(true);
    }

    void onSubjectConditionClick(int position){
        currentSubjectCondition = subjectConditionList.get(position);
        conditionSubjectAdapter.setCurrentCondition(currentSubjectCondition);
        loadData(0);
        refresh_layout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // A swipe refresh reloads page 0 with the current filters, which replaces the list.
        loadData(0);
    }

    @Override
    public void onLoadMoreRequested() {
        // Because currentPageNo is set when a request is sent, the next page follows the last one
        // requested; for example, after page 2 it asks for page 3.
        loadData(currentPageNo+1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data, which holds Course items.
        Course course = (Course)adapter.getData().get(position);
        Navigator.go2CourseDetailPlay(this, course.getCourseType(), course.getCourseId());
    }
}
