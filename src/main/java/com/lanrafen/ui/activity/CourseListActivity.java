/*
 * Lists the courses of one series and opens the course screen for a tapped course. onCreate reads
 * the series id and title from the intent, sets up the views and then loads. Pull-to-refresh calls
 * the same loadData. Each load replaces the adapter's data with the server's list and stops the
 * refresh spinner, on error as well as on success.
 */
package com.lanrafen.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrafen.R;
import com.lanrafen.bean.Course;
import com.lanrafen.data.SimpleObserver;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.SeriesService;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.adapter.CourseAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CourseListActivity extends BaseActivity implements CourseAdapter.OnItemClick,
    SwipeRefreshLayout.OnRefreshListener {

  @BindView(R.id.rv_list)
  RecyclerView rv_list;
  @BindView(R.id.refresh_layout)
  SwipeRefreshLayout refresh_layout;

  /**
   * Taps on items come back to this activity through onCourseClick.
   */
  CourseAdapter courseAdapter = new CourseAdapter(this);

  private long seriesId;
  private String title;
  private SeriesService seriesService;

  /**
   * The "title" and "seriesId" keys must match the ones onCreate reads.
   */
  public static Intent getCallingIntent(Context context, long seriesId, String title) {
    Intent intent = new Intent(context, CourseListActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("seriesId", seriesId);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_course_list);
    ButterKnife.bind(this);
    // Falls back to series id 1 when the extra is absent; title is null in that case.
    seriesId = getIntent().getLongExtra("seriesId", 1);
    title = getIntent().getStringExtra("title");
    seriesService = HttpServiceGenerator.createService(SeriesService.class);
    initView();
    loadData();
  }

  private void loadData() {
    seriesService.getCourseList(seriesId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SimpleObserver<ApiResult>() {
          @Override
          public void onResponse(ApiResult result) {
            // The unchecked cast assumes the response data is a list of Course; setData takes the
            // whole list in place of any earlier one.
            courseAdapter.setData((List<Course>) result.getData());
            // Stopped in both branches so a refresh never keeps spinning after a failure; the null
            // check skips this if the field has been cleared.
            if (refresh_layout != null) {
              refresh_layout.setRefreshing(false);
            }
          }

          @Override
          public void onError(Throwable e) {
            // Keeps SimpleObserver's own error handling before stopping the spinner.
            super.onError(e);
            if (refresh_layout != null) {
              refresh_layout.setRefreshing(false);
            }
          }
        });
  }

  private void initView() {
    setBack();
    setTitle(title);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    rv_list.setLayoutManager(layoutManager);
    rv_list.setAdapter(courseAdapter);

    refresh_layout.setOnRefreshListener(this);
  }

  @Override
  public void onCourseClick(Course course) {
    // Passes only the course id; the course screen loads the rest itself.
    Navigator.go2CourseActivity(this, course.getCourseId());
  }

  @Override
  public void onRefresh() {
    loadData();
  }

}
