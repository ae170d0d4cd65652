/*
 * Plays a single video from a url and title passed in the intent, with swipe-back turned off and
 * rotation handled by OrientationUtils. The player follows the activity lifecycle: it pauses and
 * resumes with the activity, and all GSY players are released when the activity is destroyed.
 */
package com.lanrafen.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.lanrafen.R;

public class SingleVideoPlayerActivity extends BaseActivity {

    OrientationUtils orientationUtils;
    StandardGSYVideoPlayer videoPlayer;
    private String url;
    private String tittle;

    /**
     * Builds the intent whose url and tittle extras onCreate reads back, so these keys must match
     * the reads there.
     */
    public static Intent getCallingIntent(Context context, String url, String tittle){
        Intent intent = new Intent(context, SingleVideoPlayerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("tittle", tittle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_video_player);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        url = getIntent().getStringExtra("url");
        tittle = getIntent().getStringExtra("tittle");

        videoPlayer = (StandardGSYVideoPlayer) findViewById(R.id.videoPlayer);
        videoPlayer.getBackButton().setOnClickListener(v -> finish());
        videoPlayer.setUp(url, true, tittle);
        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        // Applies the rotation right away, before playback starts.
        orientationUtils.resolveByClick();

        videoPlayer.startPlayLogic();
        // Both the back button and the full-screen button close the screen.
        videoPlayer.getFullscreenButton().setOnClickListener(v -> finish());
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        // Detaches the orientation listener so it no longer refers to this activity.
        orientationUtils.releaseListener();
    }

}
