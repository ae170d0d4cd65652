/*
 * Lists the signed-in user's favourite courses through a CourseAdapter and is also that adapter's
 * click listener. On each onResume it requests the list from CourseService on an IO thread and
 * hands the result to the adapter on the main thread. A tap opens the course's play screen through
 * Navigator, using the course type and id.
 */
package com.lanrafen.ui.activity;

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
import com.lanrafen.ui.adapter.CourseAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The signed-in user's favourite courses; a tap plays the course. The list is fetched again on
 * every return, so a course unfavourited on its play screen is gone when the user comes back.
 */
public class FavoriteActivity extends BaseActivity implements CourseAdapter.OnItemClick {

    @BindView(R.id.rcv_course_List)
    RecyclerView rcv_course_List;

    /**
     * Created with this activity as its listener, so row taps arrive in onCourseClick.
     */
    CourseAdapter courseAdapter = new CourseAdapter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        // Must run after setContentView, because it looks up rcv_course_List in the inflated
        // layout.
        ButterKnife.bind(this);
        setBack();
        setTitle("我的收藏");
        rcv_course_List.setLayoutManager(new LinearLayoutManager(this));
        rcv_course_List.setAdapter(courseAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData() {
        // The response's list replaces the adapter data as a whole, and no loading or error state
        // is shown here.
        HttpServiceGenerator.createService(CourseService.class).getFavoriteList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<List<Course>>>) result -> courseAdapter.setData(result.getData()));
    }

    @Override
    public void onCourseClick(Course course) {
        Navigator.go2CourseDetailPlay(this, course.getCourseType(), course.getCourseId());
    }
}
