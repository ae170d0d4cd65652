/*
 * Plays the videos of one course in the embedded video player and lets the user favourite the
 * course. The course id arrives through the intent built by getInitIntent. Once a course is handed
 * to renderCourseDetail, its name, read count and star are drawn, its videos fill the list and the
 * first one starts. List taps and that first auto-play both go through playVideo, which checks
 * access before setting up the player. Rotation is enabled only after a video is prepared, and
 * favourite changes return through the CoursePresenter callbacks, which flip currentCourse and
 * redraw the star.
 */
package com.lanrafen.ui.course.activity;

import android.content.Context;
import android.content.Intent;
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

import com.blankj.utilcode.util.ToastUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.lanrafen.R;
import com.lanrafen.bean.Course;
import com.lanrafen.bean.Video;
import com.lanrafen.cibn.MyCIBNVideoPlayer;
import com.lanrafen.cibn.listener.TbCIBNVideoCallBack;
import com.lanrafen.cibn.utils.OrientationUtils2;
import com.lanrafen.dao.CourseDaoHelper;
import com.lanrafen.data.UserData;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.adapter.VideoListAdapter;
import com.lanrafen.ui.course.presenter.CibnPlayPresenter;
import com.lanrafen.ui.course.presenter.CoursePresenter;
import com.lanrafen.ui.widget.dialog.Go2ByVipDialog;
import com.lanrafen.utils.NumberUtil;

public class TbCibnPlayActivity extends BaseActivity implements VideoListAdapter.OnVideoClickListener, TbCIBNVideoCallBack, CoursePresenter.ICourseCallBack, CibnPlayPresenter.ICibnPlayView {

    @BindView(R.id.rcv_video_list)
    RecyclerView rcv_video_list;

    @BindView(R.id.cibn_player)
    MyCIBNVideoPlayer cibnVideoPlayer;

    @BindView(R.id.iv_star)
    ImageView iv_star;

    @BindView(R.id.tv_read_count)
    TextView tv_read_count;

    @BindView(R.id.tv_course_name)
    TextView tv_course_name;

    @BindView(R.id.tv_go2_vip)
    TextView tv_go2_vip;

    /**
     * Rotation helper tied to the player. It is created disabled in initView and switched by
     * onVideoPrepared and onPause.
     */
    private OrientationUtils2 orientationUtils;

    /**
     * Built with this activity as its video click listener, so taps on rows arrive in
     * onVideoClick.
     */
    VideoListAdapter videoListAdapter = new VideoListAdapter(this, this);

    CibnPlayPresenter cibnPlayPresenter = new CibnPlayPresenter(this);
    private CoursePresenter coursePresenter = new CoursePresenter(this);

    private long courseId;
    /**
     * Null until renderCourseDetail runs; playVideo and the favourite handlers read it.
     */
    private Course currentCourse;
    private long lastPlayVideoAdTime = 0L;

    /**
     * Stores the id under the "courseId" extra, which onCreate reads back.
     */
    public static Intent getInitIntent(Context context, long courseId) {
        Intent intent = new Intent(context, TbCibnPlayActivity.class);
        intent.putExtra("courseId", courseId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cibn_play);
        ButterKnife.bind(this);
        //禁用滑动返回
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        // Falls back to 1 when the intent carries no courseId extra.
        courseId = getIntent().getLongExtra("courseId", 1);
        if (UserData.isLogin()) {
            UserData.getCurrentUser();
        }
        // The list and player callbacks are wired before the presenter is started, so a course
        // rendered from it lands in a ready list and player.
        initView();
        cibnPlayPresenter.init();
    }


    /**
     * Takes a loaded course, records it through CourseDaoHelper as the last watched course, and
     * auto-plays its first video. A course with three videos fills three rows and starts video 0.
     * An empty video list shows no rows and plays nothing.
     */
    public void renderCourseDetail(Course course) {
        currentCourse = course;
        tv_course_name.setText(currentCourse.getName());
        tv_read_count.setText(NumberUtil.abbreviation(currentCourse.getReadCount()));
        renderFavoriteView();
        CourseDaoHelper.saveLastWatchCourse(currentCourse);
        videoListAdapter.updateData(course.getVideoList());
        if (currentCourse.getVideoList().size() > 0) {
            playVideo(currentCourse.getVideoList().get(0));
        }
    }


    /**
     * Picks the filled or the empty star from the course's favourite flag. It is called after each
     * flag change in this class, so the icon follows the flag.
     */
    void renderFavoriteView() {
        if (currentCourse.isFavorite()) {
            iv_star.setImageResource(R.mipmap.favorite);
        } else {
            iv_star.setImageResource(R.mipmap.unfavorite);
        }
    }

    private void initView() {
        // The VIP prompt is shown only to users who are not VIP, and this is decided once, when
        // the screen is built.
        tv_go2_vip.setVisibility(UserData.isVip() ? View.GONE : View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcv_video_list.setLayoutManager(linearLayoutManager);
        rcv_video_list.setAdapter(videoListAdapter);

        // Routes player events to this activity's TbCIBNVideoCallBack methods; of these, only
        // onVideoPrepared does any work.
        cibnVideoPlayer.setVideoAllCallBack(this);
        cibnVideoPlayer.setNeedLockFull(true);
        //是否可以旋转屏幕
        orientationUtils = new OrientationUtils2(this, cibnVideoPlayer);
        //设置手动切换屏幕
        orientationUtils.setEnable(false);

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //如果旋转了就全屏
        cibnVideoPlayer.onConfigurationChanged(this, newConfig, orientationUtils);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the rotation helper's listener so it does not outlive the activity.
        if (orientationUtils != null) orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (cibnVideoPlayer != null && cibnVideoPlayer.isCurrentIsFullscreen()) {
            // Back while in fullscreen only returns to the normal layout and keeps the activity
            // open; a second back leaves.
            cibnVideoPlayer.exitFullScreen(this);
            return;
        }
        // Reports RESULT_OK to the caller on every exit that is not consumed by leaving
        // fullscreen.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }


    @Override
    public void onVideoClick(Video video) {
        playVideo(video);
    }

    /**
     * Single entry point for starting a video, used by list taps and by renderCourseDetail. A
     * video plays if it is playable or is a trial. With canPlay false and isTry true it still
     * plays. With both false, the buy-VIP dialog opens and the current video is left untouched.
     */
    private void playVideo(Video video) {
        if (!video.isCanPlay() && !video.getIsTry()){
            Go2ByVipDialog.showDialog(this);
            return;
        }
        if (cibnVideoPlayer == null){
            return;
        }
        // Marks the video as playing in the adapter, then gives the player the course's and the
        // video's third-party ids and the title before starting it.
        videoListAdapter.setVideoPlaying(video);
        cibnVideoPlayer.setUp(currentCourse.getThirdPartyId(), video.getThirdPartyId(), video.getName());
        cibnVideoPlayer.startPlay();
        // Scrolls to the video's index in the course; for example, the fourth video scrolls to
        // position 3.
        rcv_video_list.smoothScrollToPosition(currentCourse.getVideoList().indexOf(video));

    }

    /**
     * Exposes the id read from the intent to code holding this activity, such as the presenters
     * built with it.
     */
    public long getCourseId() {
        return courseId;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Rotation is switched off while paused and only comes back when the next video is
        // prepared.
        if (orientationUtils != null) {
            orientationUtils.setEnable(false);
        }
        // Pauses playback so the video does not keep running while the activity is in the
        // background.
        cibnVideoPlayer.pause();
    }

    /**
     * Empty callbacks that TbCIBNVideoCallBack requires; none of them up to onVideoPrepared acts
     * on the event.
     */
    @Override
    public void onStartPrepared(String url, String title, Object... objects) {

    }

    @Override
    public void onPlayError(String url, String title, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, String title, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, String title, Object... objects) {

    }

    @Override
    public void onClickStop(String url, String title, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, String title, Object... objects) {

    }

    @Override
    public void onClickResume(String url, String title, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, String title, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, String title, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, String title, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, String title, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, String title, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, String title, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, String title, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, String title, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, String title, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, String title, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, String title, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, String title, Object... objects) {

    }

    @Override
    public void onVideoPrepared(String url, String title, Object... objects) {
        // Rotation handling is on only from a prepared video until the next onPause.
        orientationUtils.setEnable(true);
    }

    /**
     * Called by CoursePresenter once a favourite request succeeds. The local flag changes only
     * then, not when the star is tapped.
     */
    @Override
    public void favoriteSuccess() {
        currentCourse.setFavorite(true);
        renderFavoriteView();
    }

    @Override
    public void unfavoriteSuccess() {
        currentCourse.setFavorite(false);
        renderFavoriteView();
    }

    /**
     * Requires login, then sends the opposite of the current flag: a favourited course is
     * unfavourited and the other way round. The star redraws only when the presenter reports
     * success.
     */
    @OnClick(R.id.iv_star)
    void onFavoriteClick(){
        if (!UserData.isLogin()){
            ToastUtils.showShort("请先登录!");
            return;
        }
        if (currentCourse == null){
            return;
        }
        if (currentCourse.isFavorite()){
            coursePresenter.unfavorite(currentCourse.getCourseId());
        }else {
            coursePresenter.favorite(currentCourse.getCourseId());
        }
    }

    @OnClick(R.id.tv_go2_vip)
    void go2Vip(){
        Navigator.go2VipInfoActivity(this);
    }
}
