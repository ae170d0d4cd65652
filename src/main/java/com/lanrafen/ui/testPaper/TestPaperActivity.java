/*
 * Shows a filterable list of test papers: three rows of condition chips (subject, grade, keyword)
 * drive a server query whose result fills the paper list. onCreate binds views, builds the
 * service, then calls initView, initData and loadData in that order. initData writes to the grade
 * adapter that initView creates, and loadData reads the current conditions that initData sets.
 * Each chip click swaps one current condition, moves that row's highlight and reruns loadData with
 * all three. Tapping a paper opens its detail screen through Navigator, and TestPaperAdapter also
 * reads the static grade list to label rows.
 */
package com.lanrafen.ui.testPaper;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrafen.R;
import com.lanrafen.bean.TestPaper;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.TestPaperService;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.course.adapter.CourseConditionAdapter;
import com.lanrafen.ui.course.bean.CourseCondition;
import com.lanrafen.utils.SharePreferencesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TestPaperActivity extends BaseActivity {

    @BindView(R.id.rcv_condition_subject)
    RecyclerView rcv_condition_subject;
    CourseConditionAdapter conditionSubjectAdapter;
    /**
     * Static list shared by the class; its first entry becomes the default subject in initData,
     * and subject clicks index into it by adapter position.
     */
    static List<CourseCondition> subjectConditionList = new ArrayList<>(Arrays.asList(
            new CourseCondition("CN","语文"),
            new CourseCondition("MA","数学"),
            new CourseCondition("EN","英语")
    ));

    @BindView(R.id.rcv_condition_grade)
    RecyclerView rcv_condition_grade;
    CourseConditionAdapter conditionGradeAdapter;
    /**
     * Each id is a digit followed by a or b; initData matches the saved grade against these ids,
     * and TestPaperAdapter reads display names from here by a paper's grade id.
     */
    static List<CourseCondition> gradeConditionList = new ArrayList<>(Arrays.asList(
            new CourseCondition("1a","一年级上"),
            new CourseCondition("1b","一年级下"),
            new CourseCondition("2a","二年级上"),
            new CourseCondition("2b","二年级下"),
            new CourseCondition("3a","三年级上"),
            new CourseCondition("3b","三年级下"),
            new CourseCondition("4a","四年级上"),
            new CourseCondition("4b","四年级下"),
            new CourseCondition("5a","五年级上"),
            new CourseCondition("5b","五年级下"),
            new CourseCondition("6a","六年级上"),
            new CourseCondition("6b","六年级下")
    ));

    @BindView(R.id.rcv_condition_keyword)
    RecyclerView rcv_condition_keyword;
    CourseConditionAdapter conditionKeywordAdapter;
    /**
     * The first entry is the default keyword chosen in initData.
     */
    static List<CourseCondition> keywordConditionList = new ArrayList<>(Arrays.asList(
            new CourseCondition("","全部"),
            new CourseCondition("期中","期中试卷"),
            new CourseCondition("期末","期末试卷"),
            new CourseCondition("模拟","模拟题")
    ));

    @BindView(R.id.rcv_paper)
    RecyclerView rcv_paper;
    TestPaperAdapter testPaperAdapter;

    TestPaperService testPaperService;

    /**
     * The chosen entry in each row; initData sets all three before the first loadData, and later
     * only list entries are assigned, so loadData can read their ids directly.
     */
    CourseCondition currentSubjectCondition;
    CourseCondition currentGradeCondition;
    CourseCondition currentKeywordCondition;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_paper);
        setTitle("真题试卷");
        setBack();
        ButterKnife.bind(this);

        testPaperService = HttpServiceGenerator.createService(TestPaperService.class);

        initView();
        initData();
        loadData();
    }

    /**
     * Subject and keyword rows scroll horizontally, grades sit in a 4-column grid (12 grades fill
     * three rows), and papers list vertically; each row's click listener passes the tapped
     * position to its handler.
     */
    private void initView(){
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_condition_subject.setLayoutManager(linearLayoutManager1);
        conditionSubjectAdapter = new CourseConditionAdapter(subjectConditionList);
        rcv_condition_subject.setAdapter(conditionSubjectAdapter);
        conditionSubjectAdapter.setOnItemClickListener((adapter, view, i) -> onSubjectConditionClick(i));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4);
        rcv_condition_grade.setLayoutManager(gridLayoutManager);
        conditionGradeAdapter = new CourseConditionAdapter(gradeConditionList);
        rcv_condition_grade.setAdapter(conditionGradeAdapter);
        conditionGradeAdapter.setOnItemClickListener((adapter, view, i) -> onGradeConditionClick(i));

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_condition_keyword.setLayoutManager(linearLayoutManager2);
        conditionKeywordAdapter = new CourseConditionAdapter(keywordConditionList);
        rcv_condition_keyword.setAdapter(conditionKeywordAdapter);
        conditionKeywordAdapter.setOnItemClickListener((adapter, view, i) -> onKeywordConditionClick(i));

        LinearLayoutManager linearLayoutManagerPaper = new LinearLayoutManager(this);
        linearLayoutManagerPaper.setOrientation(LinearLayoutManager.VERTICAL);
        rcv_paper.setLayoutManager(linearLayoutManagerPaper);
        testPaperAdapter = new TestPaperAdapter();
        rcv_paper.setAdapter(testPaperAdapter);
        // The tapped item is read back from the adapter's data, which loadData replaces on every
        // query, so the position always refers to the current result list.
        testPaperAdapter.setOnItemClickListener((adapter, view, position) -> {
            TestPaper testPaper = (TestPaper) adapter.getData().get(position);
            go2testPaper(testPaper);
        });
        // The adapter shows this image while the paper list holds no items.
        ImageView noDataView = new ImageView(this);
        noDataView.setImageResource(R.drawable.empty_list);
        testPaperAdapter.setEmptyView(noDataView);
    }


    private void go2testPaper(TestPaper testPaper){
        Navigator.go2testPaperDetail(this,testPaper);
    }


    /**
     * Defaults every row to its first entry. If a grade was saved in preferences, it picks the
     * first grade whose id contains the saved grade's id and highlights it; a saved id of 3, for
     * example, would select 3a, the earlier of 3a and 3b. Without a saved grade or a match, the
     * grade stays at 1a.
     */
    private void initData() {
        currentSubjectCondition = subjectConditionList.get(0);
        currentGradeCondition = gradeConditionList.get(0);
        currentKeywordCondition = keywordConditionList.get(0);

        if (SharePreferencesUtils.getCurrentGrade() != null){
            for (CourseCondition courseCondition : gradeConditionList){
                if (courseCondition.getId().contains(SharePreferencesUtils.getCurrentGrade().getId())) {
                    currentGradeCondition = courseCondition;
                    conditionGradeAdapter.setCurrentCondition(currentGradeCondition);
                    break;
                }
            }
        }
    }

    /**
     * Runs the request on an io thread and delivers it on the main thread, where the raw List in
     * getData replaces the adapter's whole data set; arguments go in grade, subject, keyword
     * order.
     */
    private void loadData() {
        testPaperService.getList(currentGradeCondition.getId(),currentSubjectCondition.getId(),currentKeywordCondition.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult>) listApiResult -> testPaperAdapter.setNewData((List) listApiResult.getData()));
    }



    /**
     * Every click handler keeps the same order: store the chosen entry, move the row highlight,
     * then reload, so the request always sees the new condition.
     */
    private void onKeywordConditionClick(int position) {
        currentKeywordCondition = keywordConditionList.get(position);
        conditionKeywordAdapter.setCurrentCondition(currentKeywordCondition);
        loadData();
    }

    private void onGradeConditionClick(int position) {
        currentGradeCondition = gradeConditionList.get(position);
        conditionGradeAdapter.setCurrentCondition(currentGradeCondition);
        loadData();
    }

    void onSubjectConditionClick(int position) {
        currentSubjectCondition = subjectConditionList.get(position);
        conditionSubjectAdapter.setCurrentCondition(currentSubjectCondition);
        loadData();
    }
}
