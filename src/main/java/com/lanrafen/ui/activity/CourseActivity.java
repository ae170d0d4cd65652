/*
 * Shows one course. It fetches the course detail by id, fills in the name, read count, favorite
 * star and video list, and starts the first video. Every video choice goes through playVideo,
 * which either opens a purchase or VIP dialog for a locked video, or starts the player and marks
 * the row as playing. Favorite toggles go through CoursePresenter, whose success callbacks flip
 * currentCourse's flag and redraw the star. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy; a login event refreshes the VIP prompt and reloads the course.
 */
package com.lanrafen.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.lanrafen.R;
import com.lanrafen.bean.Course;
import com.lanrafen.bean.Video;
import com.lanrafen.bean.type.CourseType;
import com.lanrafen.dao.CourseDaoHelper;
import com.lanrafen.data.SimpleObserver;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.data.UserData;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.CourseService;
import com.lanrafen.http.service.DeviceService;
import com.lanrafen.messageEvent.UserLoginMessageEvent;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.adapter.VideoListAdapter;
import com.lanrafen.ui.course.presenter.CoursePresenter;
import com.lanrafen.ui.widget.MyVideoPlayer;
import com.lanrafen.ui.widget.dialog.Go2ByCourseProductDialog;
import com.lanrafen.ui.widget.dialog.Go2ByVipDialog;
import com.lanrafen.utils.NumberUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseActivity extends BaseActivity implements
    VideoListAdapter.OnVideoClickListener, CoursePresenter.ICourseCallBack {

  @BindView(R.id.video_player)
  MyVideoPlayer videoPlayer;
  @BindView(R.id.rcv_video_list)
  RecyclerView rcv_video_list;
  @BindView(R.id.tv_course_name)
  TextView tv_course_name;
  @BindView(R.id.tv_read_count)
  TextView tv_read_count;
  @BindView(R.id.iv_star)
  ImageView iv_star;
  @BindView(R.id.tv_go2_vip)
  TextView tv_go2_vip;

  /**
   * Built in initView from the player; the back and fullscreen buttons read its screen type to
   * choose between rotating and leaving.
   */
  OrientationUtils orientationUtils;
  /**
   * The adapter reports row taps back to this activity through onVideoClick.
   */
  VideoListAdapter videoListAdapter = new VideoListAdapter(this, this);

  private long courseId;
  private CourseService courseService;
  /**
   * The presenter reports results through favoriteSuccess and unfavoriteSuccess on this activity.
   */
  private CoursePresenter coursePresenter = new CoursePresenter(this);
  /**
   * Null until the first detail response arrives; each reload replaces it with a fresh object.
   */
  private Course currentCourse;
  private DeviceService deviceService;

  /**
   * The "courseId" key must match the one onCreate reads.
   */
  public static Intent getInitIntent(Context context, long courseId) {
    Intent intent = new Intent(context, CourseActivity.class);
    intent.putExtra("courseId", courseId);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_course);
    // Binding must follow setContentView, and initView and loadData both rely on the bound views.
    ButterKnife.bind(this);
    SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
    EventBus.getDefault().register(this);
    // Falls back to course id 1 when the intent carries no extra.
    courseId = getIntent().getLongExtra("courseId", 1);
    courseService = HttpServiceGenerator.createService(CourseService.class);
    deviceService = HttpServiceGenerator.createService(DeviceService.class);
    // initView runs first because the load response writes into the views and the adapter
    // configured there.
    initView();
    loadData();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  private void initView() {
    // The VIP prompt shows from the login state read here, and is refreshed again on each login
    // event.
    tv_go2_vip.setVisibility(UserData.isVip() ? View.GONE : View.VISIBLE);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    rcv_video_list.setLayoutManager(layoutManager);
    rcv_video_list.setAdapter(videoListAdapter);

    orientationUtils = new OrientationUtils(this, videoPlayer);
    videoPlayer.setIsTouchWiget(true);
    // In portrait, back leaves the screen; in any other orientation it first rotates back instead
    // of leaving.
    videoPlayer.getBackButton().setOnClickListener((v) -> {
      if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
        onBackPressed();
      } else {
        orientationUtils.resolveByClick();
      }
    });
    videoPlayer.setNeedLockFull(true);
    videoPlayer.setAutoFullWithSize(false);
    videoPlayer.setShowFullAnimation(true);
    videoPlayer.setNeedShowWifiTip(true);
    // From portrait this first rotates to landscape, then switches the player into its fullscreen
    // window.
    videoPlayer.getFullscreenButton().setOnClickListener((v) -> {
      if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
        orientationUtils.resolveByClick();
      }
      videoPlayer.startWindowFullscreen(this, false, true);
    });
  }

  /**
   * Also runs on every login event, and each successful load restarts playback at the first video.
   */
  private void loadData() {
    courseService.getCourseDetail(courseId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SimpleObserver<ApiResult>() {
          @Override
          public void onResponse(ApiResult result) {
            // The cast assumes the response data is a Course, and the code below assumes its video
            // list is not null.
            currentCourse = (Course) result.getData();
            tv_course_name.setText(currentCourse.getName());
            tv_read_count.setText(NumberUtil.abbreviation(currentCourse.getReadCount()));
            // Each successful load saves this course as the last one watched.
            CourseDaoHelper.saveLastWatchCourse(currentCourse);
            renderFavoriteView();
            videoListAdapter.updateData(currentCourse.getVideoList());
            // An empty video list leaves the player idle instead of failing on get(0).
            if (currentCourse.getVideoList().size() > 0) {
              playVideo(currentCourse.getVideoList().get(0), 0);
            }
          }
        });
  }

  void renderFavoriteView() {
    if (currentCourse.isFavorite()) {
      iv_star.setImageResource(R.mipmap.favorite);
    } else {
      iv_star.setImageResource(R.mipmap.unfavorite);
    }
  }

  /**
   * A video is blocked only when it is neither playable nor a trial; for example, canPlay false
   * with isTry true still plays. For a blocked video, a course of type tbook_product opens the
   * course purchase dialog and any other course opens the VIP dialog, while the current video
   * keeps playing.
   */
  void playVideo(Video video, int position) {
    if (!video.isCanPlay() && !video.getIsTry()) {
      if (currentCourse.getCourseType().equals(CourseType.tbook_product.name())) {
        Go2ByCourseProductDialog.showDialog(this, currentCourse);
      } else {
        Go2ByVipDialog.showDialog(this);
      }
      return;
    }
    videoListAdapter.setVideoPlaying(video);
    // The second argument turns on caching during playback, into a "video" folder under the app's
    // internal cache.
    videoPlayer.setUp(video.getUrl(), true, new File(
        PathUtils.getInternalAppCachePath() + "/video"), video.getName());
    videoPlayer.startPlayLogic();
    // The scroll target is looked up with indexOf in currentCourse's list, so the video must be an
    // element of that list.
    rcv_video_list.smoothScrollToPosition(currentCourse.getVideoList().indexOf(video));
  }

  @Override
  public void onVideoClick(Video video) {
    playVideo(video, 0);
  }

  @Override
  public void onPause() {
    super.onPause();
    videoPlayer.onVideoPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    videoPlayer.onVideoResume();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the player manager shared by all players, then drops the EventBus registration made
    // in onCreate.
    GSYVideoManager.releaseAllVideos();
    EventBus.getDefault().unregister(this);
    if (orientationUtils != null) {
      orientationUtils.releaseListener();
    }
  }

  @Override
  public void onBackPressed() {
    // In fullscreen, back only leaves fullscreen and rotates back, and the activity stays open.
    if (videoPlayer.isIfCurrentIsFullscreen()) {
      orientationUtils.resolveByClick();
      videoPlayer.onBackFullscreen();
      return;
    }
    // Clears the player's callbacks and releases playback before the activity finishes.
    videoPlayer.setVideoAllCallBack(null);
    GSYVideoManager.releaseAllVideos();
    super.onBackPressed();
  }


  /**
   * MAIN thread mode runs this on the UI thread, whichever thread posts the event, so it may touch
   * views.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUserLoginStatusChange(UserLoginMessageEvent event) {
    tv_go2_vip.setVisibility(UserData.isVip() ? View.GONE : View.VISIBLE);
    // Reloads so that playability and favorite state match the new login state.
    loadData();
  }

  @Override
  public void favoriteSuccess() {
    // Only reached after onFavoriteClick has checked that currentCourse is set.
    currentCourse.setFavorite(true);
    renderFavoriteView();
  }

  @Override
  public void unfavoriteSuccess() {
    currentCourse.setFavorite(false);
    renderFavoriteView();
  }

  /**
   * Requires login, and does nothing until loadData has set currentCourse.
   */
  @OnClick(R.id.iv_star)
  void onFavoriteClick() {
    if (!UserData.isLogin()) {
      ToastUtils.showShort("请先登录!");
      return;
    }
    if (currentCourse == null) {
      return;
    }
    // Chooses the call from the local flag, which changes only after the presenter reports
    // success, so repeated taps before a reply send the same request.
    if (currentCourse.isFavorite()) {
      coursePresenter.unfavorite(currentCourse.getCourseId());
    } else {
      coursePresenter.favorite(currentCourse.getCourseId());
    }
  }

  @OnClick(R.id.tv_go2_vip)
  void go2Vip() {
    Navigator.go2VipInfoActivity(this);
  }

}
