/*
 * Wraps the CIBN SDK player in a view that keeps its own play state. startPlay gives the
 * CIBNVideoView and a listener to the manager from TbCIBNVideoManager.instance() and asks it to
 * prepare; the listener turns SDK events into posted state changes. Each change goes through
 * setStateAndUi, which stores mCurrentState and sets the status text. Taps, pause and resume read
 * that state to choose the next step. Fullscreen moves this view from its own parent to the
 * activity's content view and back, and records where it came from so it can be put back.
 */
package com.lanrafen.cibn;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.braletor.paysdk.CIBNVideoView;
import cn.braletor.paysdk.Listener.CIBNPlayerListener;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrafen.R;
import com.lanrafen.cibn.listener.CIBNVideoAllCallBack;
import com.lanrafen.cibn.manager.TbCIBNVideoManager;
import com.lanrafen.cibn.manager.TbCIBNVideoViewBridge;
import com.lanrafen.cibn.utils.OrientationUtils;

/**
 * 视频播放控件: plays a CIBN content id (setUp(contentId, childId, title)) in its own CIBNVideoView
 * through TbCIBNVideoManager. A tap pauses or resumes, and a landscape configuration switches to
 * fullscreen, where the view is moved over the activity's content. Player events go to the
 * CIBNVideoAllCallBack set here and to the TbCIBNVideoCallBack of TbCIBNRenderVideoView.
 * activity_cibn_play declares MyCIBNVideoPlayer, which CibnPlayActivity binds as this class.
 */
public class CustomCIBNVideoPlayer extends TbCIBNRenderVideoView {

    /**
     * setVideoAllCallBack sets this, and it may stay null, so every call to it is guarded.
     */
    protected CIBNVideoAllCallBack mAllCallBack;

    //全屏时是否可以长按锁定
    protected boolean mNeedLockFull = false;

    //全屏锁定中，点击不暂停
    protected boolean mLockCurScreen = false;

    /**
     * initPlayer creates this view once and reuses it for each play; startPlay hands it to the
     * manager again every time.
     */
    protected CIBNVideoView mVideoView;

    protected TextView mStateText;

    //全屏前所在的位置
    private ViewGroup mNormalParent;
    /**
     * These are filled together with mNormalParent when entering fullscreen and are used when
     * leaving to put the view back at the same index with the same layout params.
     */
    private int mNormalIndex;
    private ViewGroup.LayoutParams mNormalParams;

    /**
     * The SDK may report from any thread, so each event is handled on the view's thread.
     */
    private final CIBNPlayerListener mPlayerListener = new CIBNPlayerListener() {
        @Override
        public void isprepared() {
            post(() -> onPrepared());
        }

        @Override
        public void start() {
            post(() -> {
                // mHadPlay is set on a start event and is not cleared anywhere in this class.
                mHadPlay = true;
                setStateAndUi(CURRENT_STATE_PLAYING);
            });
        }

        @Override
        public void bufStart() {
            post(() -> setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START));
        }

        @Override
        public void bufEnd() {
            post(() -> setStateAndUi(CURRENT_STATE_PLAYING));
        }

        @Override
        public void completion() {
            post(() -> onAutoCompletion());
        }

        @Override
        public void error(int errorType, int loginFail, String what, String extra) {
            // The SDK's what and extra strings are dropped; onError receives only the two int
            // codes.
            post(() -> onError(errorType, loginFail));
        }

        @Override
        public void loadFail() {
            // Both codes are -1, and since neither is 38 or -38, onError passes this on to
            // mAllCallBack.
            post(() -> onError(-1, -1));
        }

        @Override
        public void trialCompletion() {
            // The end of a trial shows CURRENT_STATE_FAIL, whose text says the trial is over,
            // instead of the completion state.
            post(() -> setStateAndUi(CURRENT_STATE_FAIL));
        }
    };

    public CustomCIBNVideoPlayer(Context context) {
        super(context);
        initPlayer();
    }

    public CustomCIBNVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPlayer();
    }

    public CustomCIBNVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPlayer();
    }

    /**
     * The player view is made at once and given to the manager, so setUp finds a player to reset.
     */
    private void initPlayer() {
        mStateText = findViewById(R.id.cibn_state_text);
        setOnClickListener(v -> onClickPlayer());
        setOnLongClickListener(v -> toggleLock());
        // In the layout editor no SDK player is created, so mVideoView stays null there.
        if (isInEditMode()) return;
        mVideoView = addTextureView(mContext, mTextureViewContainer);
        getCIBNVideoManager().setPlayer(mVideoView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_cibn_video_player;
    }

    @Override
    public TbCIBNVideoViewBridge getCIBNVideoManager() {
        return TbCIBNVideoManager.instance();
    }

    public void setVideoAllCallBack(CIBNVideoAllCallBack callBack) {
        mAllCallBack = callBack;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public boolean isIfCurrentIsFullscreen() {
        return isCurrentIsFullscreen();
    }

    public void startPlayLogic() {
        startPlay();
    }

    @Override
    public void startPlay() {
        TbCIBNVideoViewBridge manager = getCIBNVideoManager();
        // The player and listener are set on the manager again before each prepare, so the events
        // come to this instance.
        manager.setPlayer(mVideoView);
        manager.setCIBNPlayerListener(mPlayerListener);
        // These flags are reset for the new prepare, so values left from an earlier play cannot
        // change what onPrepared does.
        mHadPrepared = false;
        mPauseBeforePrepared = false;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mContentId, mChildId, mTitle, this);
        if (mAllCallBack != null) mAllCallBack.onStartPrepared(mContentId, mChildId, mTitle, this);
        // The state becomes preparing before prepare is called; onClickPlayer has no branch for
        // this state, so a tap meanwhile does nothing.
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mAudioManager != null) {
            // This asks for transient focus gain; when focus changes, the base class's
            // onAudioFocusChangeListener decides what happens.
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        ((Activity) getActivityContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        createNetWorkState();
        manager.prepare(mContentId, mChildId, false);
    }

    /**
     * Seeks to a pending start position and starts, unless a pause came while preparing.
     */
    protected void onPrepared() {
        mHadPrepared = true;
        // A value above 0 is a pending start position; it is reset to -1 so a later prepare does
        // not seek again.
        if (mSeekOnStart > 0) {
            getCIBNVideoManager().seekTo(mSeekOnStart);
            mSeekOnStart = -1;
        }
        // Playback starts only if the base class asks to start after prepare and no pause came in
        // between.
        if (mStartAfterPrepared && !mPauseBeforePrepared) {
            getCIBNVideoManager().start();
        }
        listenerNetWorkState();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onVideoPrepared(mContentId, mChildId, mTitle, this);
        if (mAllCallBack != null) mAllCallBack.onPrepared(mContentId, mChildId, mTitle, this);
    }

    /**
     * Pauses only what is playing or being prepared.
     */
    public void pause() {
        // In any other state, such as paused, error, complete or normal, this does nothing.
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            onVideoPause();
        }
    }

    /**
     * A pause at 0 ms has no position to resume from, so the player is just started again.
     */
    protected void resumePlay() {
        // With a position above 0, the base class's onVideoResume(true) handles the resume.
        if (mCurrentPosition > 0) {
            onVideoResume(true);
            return;
        }
        mPauseBeforePrepared = false;
        // If preparing has not finished, the state only returns to preparing; because
        // mPauseBeforePrepared is now false, onPrepared starts playback when it arrives, provided
        // mStartAfterPrepared is set.
        if (mHadPrepared) {
            getCIBNVideoManager().start();
        } else {
            setStateAndUi(CURRENT_STATE_PREPAREING);
        }
    }

    protected void onClickPlayer() {
        // While fullscreen is locked, taps are ignored, so a locked player cannot be paused by
        // touch.
        if (mCurrentIsFullscreen && mLockCurScreen) return;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStop(mContentId, mChildId, mTitle, this);
            if (mAllCallBack != null) mAllCallBack.onClickStop(mContentId, mChildId, mTitle, this);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            resumePlay();
            if (mVideoAllCallBack != null) mVideoAllCallBack.onClickResume(mContentId, mChildId, mTitle, this);
            if (mAllCallBack != null) mAllCallBack.onClickResume(mContentId, mChildId, mTitle, this);
        } else if ((mCurrentState == CURRENT_STATE_ERROR || mCurrentState == CURRENT_STATE_AUTO_COMPLETE)
                && mContentId != null) {
            // After an error or completion, a tap replays the same content from preparing; with no
            // content id set, nothing happens.
            startPlay();
        }
    }

    private boolean toggleLock() {
        // Returning false leaves the long click unconsumed when locking is off or the view is not
        // fullscreen.
        if (!mNeedLockFull || !mCurrentIsFullscreen) return false;
        mLockCurScreen = !mLockCurScreen;
        ToastUtils.showShort(mLockCurScreen ? "已锁定" : "已解锁");
        return true;
    }

    @Override
    public void setStateAndUi(int state) {
        mCurrentState = state;
        // mCurrentState is stored even without a state text view, so the state logic still works
        // in a layout that lacks one.
        if (mStateText == null) return;
        switch (state) {
            case CURRENT_STATE_PREPAREING:
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                mStateText.setText("加载中...");
                break;
            case CURRENT_STATE_PAUSE:
                mStateText.setText("已暂停");
                break;
            case CURRENT_STATE_ERROR:
                mStateText.setText("播放出错，点击重试");
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                mStateText.setText("播放完成，点击重播");
                break;
            case CURRENT_STATE_FAIL:
                mStateText.setText("试看结束");
                break;
            default:
                mStateText.setText("");
        }
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (mAllCallBack != null) mAllCallBack.onAutoComplete(mContentId, mChildId, mTitle, this);
    }

    @Override
    public void onError(int what, int extra) {
        // Mirrors when the base reports onPlayError to its own callback.
        boolean report = mNetChanged || (what != 38 && what != -38);
        super.onError(what, extra);
        if (report && mAllCallBack != null) mAllCallBack.onPlayError(mContentId, mChildId, mTitle, this);
    }

    @Override
    public void releaseVideos() {
        // This releases the manager's media player but keeps mVideoView, so a later startPlay can
        // hand it back to the manager.
        getCIBNVideoManager().releaseMediaPlayer();
        releaseNetWorkState();
        // mHadPrepared is cleared so that resumePlay does not call start on a released player.
        mHadPrepared = false;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void destroyPlayer() {
        // Unlike releaseVideos, this tears down the SDK view itself and also gives up the audio
        // focus that startPlay requested.
        mVideoView.playerDestroy();
        releaseNetWorkState();
        if (mAudioManager != null) mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /**
     * Landscape enters fullscreen while rotation is enabled; any other orientation leaves it.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (orientationUtils == null || orientationUtils.isEnable()) setFullscreen(activity, true);
        } else {
            setFullscreen(activity, false);
        }
    }

    public void exitFullScreen(Activity activity) {
        // Portrait is requested first, then setFullscreen moves the view back at once; a
        // configuration change that follows finds fullscreen already off and does nothing.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setFullscreen(activity, false);
    }

    private void setFullscreen(Activity activity, boolean fullscreen) {
        // If the state is unchanged, there is no view move and no callback, so repeated
        // configuration changes do no harm.
        if (fullscreen == mCurrentIsFullscreen) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (fullscreen) {
            // The parent, index and params are read before removeView, because after removal
            // getParent returns null and the index is gone.
            mNormalParent = (ViewGroup) getParent();
            mNormalIndex = mNormalParent.indexOfChild(this);
            mNormalParams = getLayoutParams();
            mNormalParent.removeView(this);
            // The view is added last to android.R.id.content, so it is drawn above the activity's
            // other content.
            content.addView(this, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            content.removeView(this);
            mNormalParent.addView(this, mNormalIndex, mNormalParams);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Leaving fullscreen clears the lock, so the next fullscreen starts unlocked.
            mLockCurScreen = false;
        }
        // This is set before the callbacks, so isIfCurrentIsFullscreen already reports the new
        // state to them.
        mCurrentIsFullscreen = fullscreen;
        if (fullscreen) {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mContentId, mChildId, mTitle, this);
            if (mAllCallBack != null) mAllCallBack.onEnterFullscreen(mContentId, mChildId, mTitle, this);
        } else {
            if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mContentId, mChildId, mTitle, this);
            if (mAllCallBack != null) mAllCallBack.onQuitFullscreen(mContentId, mChildId, mTitle, this);
        }
    }
}
