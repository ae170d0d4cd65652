/*
 * Plays the videos of one course in a CIBN player, with a list of episodes below it. onCreate
 * reads the course id from the intent, passes a logged-in user's CIBN uid and token to the pay
 * SDK, wires the list and player, and then calls the presenter's init. renderCourseDetail stores
 * the course, fills the list and auto-plays the first episode. List clicks and that auto-play both
 * go through playVideo, which needs currentCourse to be set. Rotation handling starts disabled, is
 * enabled by the player's onPrepared callback and is disabled again on pause.
 */
package com.lanrafen.ui.course.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.braletor.paysdk.CibnPaySdk;

import com.lanrafen.R;
import com.lanrafen.bean.Course;
import com.lanrafen.bean.User;
import com.lanrafen.bean.Video;
import com.lanrafen.cibn.CustomCIBNVideoPlayer;
import com.lanrafen.cibn.listener.CIBNVideoAllCallBack;
import com.lanrafen.cibn.listener.CibnHttpResponseListener;
import com.lanrafen.cibn.utils.OrientationUtils;
import com.lanrafen.dao.CourseDaoHelper;
import com.lanrafen.data.UserData;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.adapter.VideoListAdapter;
import com.lanrafen.ui.course.presenter.CibnPlayPresenter;
import com.lanrafen.ui.widget.dialog.Go2ByVipDialog;

public class CibnPlayActivity extends BaseActivity implements VideoListAdapter.OnVideoClickListener,
        CIBNVideoAllCallBack, CibnPlayPresenter.ICibnPlayView {

    @BindView(R.id.rcv_video_list)
    RecyclerView rcv_video_list;

    @BindView(R.id.tv_video_name)
    TextView tv_video_name;

    @BindView(R.id.tv_duration)
    TextView tv_duration;

    @BindView(R.id.tv_video_size)
    TextView tv_video_size;

    @BindView(R.id.cibn_player)
    CustomCIBNVideoPlayer cibnVideoPlayer;

    /**
     * The activity is passed as both the context and the click listener, so taps on list items
     * come back through onVideoClick.
     */
    VideoListAdapter videoListAdapter = new VideoListAdapter(this, this);

    /**
     * Field initializers run before onCreate, so the presenter already exists when init is called
     * at the end of onCreate.
     */
    CibnPlayPresenter cibnPlayPresenter = new CibnPlayPresenter(this);

    private long courseId;

    /**
     * Stays null until renderCourseDetail runs; playVideo reads its third-party id and video list.
     */
    private Course currentCourse;

    private OrientationUtils orientationUtils;

    public static Intent getInitIntent(Context context, long courseId) {
        Intent intent = new Intent(context, CibnPlayActivity.class);
        // The key "courseId" must match the one read in onCreate.
        intent.putExtra("courseId", courseId);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cibn_play);
        ButterKnife.bind(this);
        // Falls back to 1 when the intent has no "courseId" extra.
        courseId = getIntent().getLongExtra("courseId", 1);

        // The SDK credentials are set only for a logged-in user; the boxed CIBN uid is narrowed to
        // int for the call.
        if (UserData.isLogin()) {
            User currentUser = UserData.getCurrentUser();
            CibnPaySdk.getInstance().setUidAndToken(currentUser.getCibnUid().intValue(), currentUser.getCibnAccessToken(), new CibnHttpResponseListener());
        }

        // The list, adapter and player are wired before the presenter starts, so
        // renderCourseDetail always finds them ready.
        initView();

        cibnPlayPresenter.init();
    }

    /**
     * Saves the course as the last one watched and shows the episode count, for example "(共12集)"
     * for 12 videos. An empty list is shown without starting playback.
     */
    public void renderCourseDetail(Course course) {
        this.currentCourse = course;
        CourseDaoHelper.saveLastWatchCourse(currentCourse);
        videoListAdapter.updateData(course.getVideoList());
        tv_video_size.setText(String.format("(共%d集)", course.getVideoList().size()));
        if (currentCourse.getVideoList().size() > 0) {
            playVideo(currentCourse.getVideoList().get(0));
        }
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcv_video_list.setLayoutManager(manager);
        rcv_video_list.setAdapter(videoListAdapter);
        rcv_video_list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        cibnVideoPlayer.setVideoAllCallBack(this);
        cibnVideoPlayer.setNeedLockFull(true);
        // OrientationUtils is tied to the player and kept disabled until onPrepared reports that a
        // video is ready.
        orientationUtils = new OrientationUtils(this, cibnVideoPlayer);
        orientationUtils.setEnable(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards the new configuration to the player together with orientationUtils, so it can
        // resize itself for the rotation.
        cibnVideoPlayer.onConfigurationChanged(this, newConfig, orientationUtils);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check matters because the field is cleared here and by the view binding's
        // unbind.
        if (cibnVideoPlayer != null) {
            cibnVideoPlayer.destroyPlayer();
            cibnVideoPlayer = null;
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (cibnVideoPlayer != null && cibnVideoPlayer.isIfCurrentIsFullscreen()) {
            cibnVideoPlayer.exitFullScreen(this);
            return;
        }
        // RESULT_OK is set before the default Back handling finishes the activity.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
        finish();
    }

    @Override
    public void onVideoClick(Video video) {
        playVideo(video);
    }

    private void playVideo(Video video) {
        // A video is blocked only when it is neither playable nor a trial; in that case the VIP
        // dialog is shown and the current playback continues.
        if (!video.isCanPlay() && !video.getIsTry()) {
            Go2ByVipDialog.showDialog(this);
            return;
        }
        videoListAdapter.setVideoPlaying(video);
        // The player is set up with the course's and the video's third-party ids, so a video can
        // only be played with currentCourse set.
        cibnVideoPlayer.setUp(currentCourse.getThirdPartyId(), video.getThirdPartyId(), video.getName());
        cibnVideoPlayer.startPlayLogic();
        // The scroll target is the video's index in the course list; for the third episode,
        // indexOf gives 2.
        rcv_video_list.smoothScrollToPosition(currentCourse.getVideoList().indexOf(video));
        //播放信息
        tv_video_name.setText(video.getName());
        // The duration is in seconds and is split into minutes and seconds, so 125 gives "时长:
        // 02:05" and 3700 gives "时长: 61:40".
        String duration = String.format("时长: %02d:%02d", video.getDuration() / 60, video.getDuration() % 60);
        tv_duration.setText(duration);
    }

    public long getCourseId() {
        return courseId;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Rotation stays off while paused and comes back on only at the next onPrepared.
        if (orientationUtils != null) {
            orientationUtils.setEnable(false);
        }
    }

    private long lastPlayVideoAdTime = 0;

    @Override
    public void onPrepared(String url, String title, Object... objects) {
        // Enables rotation only once a video has actually prepared, so turning the device before
        // that does not switch to fullscreen.
        orientationUtils.setEnable(true);
    }

    /**
     * The remaining player callbacks are required by CIBNVideoAllCallBack and have empty bodies,
     * so those player events cause no action here.
     */
    @Override
    public void onClickStartIcon(String url, String title, Object... objects) {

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
    public void onTouchScreenSeekVolume(String url, String title, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, String title, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, String title, Object... objects) {

    }

    /**
     * A playback error leaves the list, the labels and the orientation state unchanged.
     */
    @Override
    public void onPlayError(String url, String title, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, String title, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, String title, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, String title, Object... objects) {

    }

    /**
     * Only the end of preparation (onPrepared) triggers anything; the start of preparation does
     * not.
     */
    @Override
    public void onStartPrepared(String url, String title, Object... objects) {

    }

}
