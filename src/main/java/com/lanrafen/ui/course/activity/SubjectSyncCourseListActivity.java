/*
 * Lists the courses for one subject id taken from the intent, sets a screen title chosen from that
 * id, and opens playback when a course is tapped. onCreate reads the id, binds the views, sets up
 * the list and starts a single network load. The result of that load replaces the adapter's data
 * on the main thread. The activity itself serves as the adapter's click callback.
 */
package com.lanrafen.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrafen.R;
import com.lanrafen.bean.Course;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.CourseService;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.adapter.CourseAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SubjectSyncCourseListActivity extends BaseActivity implements CourseAdapter.OnItemClick {
    private String subjectId;
    @BindView(R.id.rcv_course_List)
    RecyclerView rcv_course_List;
    /**
     * Passing this makes onCourseClick the callback for item taps.
     */
    CourseAdapter courseAdapter = new CourseAdapter(this);

    public static Intent getInitIntent(Context context, String subjectId) {
        Intent starter = new Intent(context, SubjectSyncCourseListActivity.class);
        starter.putExtra("subjectId", subjectId);
        return starter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_sync_course_list);
        // Read before initView, because the title switch there needs it.
        subjectId = getIntent().getStringExtra("subjectId");
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    /**
     * load data from network
     */
    private void loadData() {
        // Loaded only once, in onCreate; the result data is cast to a List of Course without a
        // check.
        HttpServiceGenerator.createService(CourseService.class).getCourseListBySubjectId(subjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult>) result -> courseAdapter.setData((List<Course>) result.getData()));
    }

    private void initView() {
        // A switch on a null String throws NullPointerException, so the "subjectId" extra must be
        // present. Ids other than CN, MA and EN keep the default title.
        switch (subjectId) {
            case "CN":
                setTitle("语文同步视频课");
                break;
            case "MA":
                setTitle("数学同步视频课");
                break;
            case "EN":
                setTitle("英语同步视频课");
                break;
            default:
                break;
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcv_course_List.setLayoutManager(manager);
        rcv_course_List.setAdapter(courseAdapter);
    }

    @Override
    public void onCourseClick(Course course) {
        Navigator.go2CourseDetailPlay(this, course.getCourseType(), course.getCourseId());
    }
}
