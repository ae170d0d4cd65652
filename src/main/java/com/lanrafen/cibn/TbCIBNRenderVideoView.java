/*
 * Abstract FrameLayout base for a video view: it inflates a subclass-supplied layout, finds the
 * surface container, and tracks playback with the integer state constants, while the real player
 * calls go through the bridge returned by getCIBNVideoManager. Subclasses supply the layout, the
 * state and UI changes, release and startPlay, and this class invokes them from audio focus
 * changes, pause and resume, completion and errors. A NetInfoModule callback sets mNetChanged when
 * the connection type changes, and the next onError uses that flag to release the player and
 * restart from the saved position after 500 ms instead of entering the error state.
 * mCurrentPosition carries the position across a pause so resume can seek back.
 */
package com.lanrafen.cibn;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.braletor.paysdk.CIBNVideoView;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
import com.lanrafen.R;
import com.lanrafen.cibn.listener.TbCIBNVideoCallBack;
import com.lanrafen.cibn.manager.TbCIBNVideoViewBridge;

/**
 * 视频播放基础控件
 */
public abstract class TbCIBNRenderVideoView extends FrameLayout {

    public static final int CHANGE_DELAY_TIME = 2000;

    //当前的播放状态
    protected int mCurrentState = CURRENT_STATE_NORMAL;

    //当前的播放位置
    protected long mCurrentPosition;

    //当失去焦点，是否释放视频
    protected boolean mReleaseWhenLossAudio = true;

    //保存切换时间
    protected long mSaveChangeViewTIme = 0;

    //当前是否全屏
    protected boolean mCurrentIsFullscreen = false;

    //是否播放过
    protected boolean mHadPlay = false;

    protected int mScreenHeight;

    protected int mScreenWidth;

    //保存播放内容
    protected String mContentId;

    protected String mChildId;

    protected String mTitle;

    protected boolean mHadPrepared;//播放器开始播放

    /**
     * Set by onVideoPause while still in the preparing state and cleared at the start of
     * onVideoResume.
     */
    protected boolean mPauseBeforePrepared = false;//准备就绪前，触发了暂停

    protected AudioManager mAudioManager;

    //网络监听
    protected NetInfoModule mNetInfoModule;
    protected boolean mNetChanged = false;
    /**
     * Holds the last connection type string; it starts as "NORMAL" until createNetWorkState reads
     * the real type from NetInfoModule.
     */
    protected String mNetSate = "NORMAL";

    /**
     * Defaults to -1 until setSeekOnStart stores a position; netWorkErrorLogic stores the saved
     * playback position here just before calling startPlay.
     */
    protected long mSeekOnStart = -1;

    /**
     * 播放时候的 UI 状态，设置跳转前的状态
     */
    protected int mBackUpPlayingBufferState = -1;

    /**
     * 上下文
     */
    protected Context mContext;

    protected ViewGroup mTextureViewContainer;

    protected TbCIBNVideoCallBack mVideoAllCallBack;

    /**
     * These are the values passed to setStateAndUi and held in mCurrentState.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_END = 4;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;
    public static final int CURRENT_STATE_RESET = 8; // 重置状态
    public static final int CURRENT_STATE_FAIL = 9;

    protected boolean mStartAfterPrepared = true;

    /**
     * Every constructor ends in init, so the layout is inflated during construction.
     */
    public TbCIBNRenderVideoView(Context context) {
        super(context);
        init(context);
    }

    public TbCIBNRenderVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TbCIBNRenderVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 需要处理 context 为ActivityContext 的情况
     *
     * @return
     */
    protected Context getActivityContext() {
        return CommonUtil.getActivityContext(getContext());
    }

    /**
     * 初始化，加载基础布局
     * @param context
     */
    protected void init(Context context) {
        // Prefers the Activity found from the view's context and falls back to the given context.
        if (getActivityContext() != null) {
            mContext = getActivityContext();
        } else {
            mContext = context;
        }
        // Inflation must come before findViewById because surface_container lives in the layout
        // from getLayoutId. That call runs inside the constructor, before subclass fields are
        // initialised, so getLayoutId must not depend on subclass instance fields.
        initInflate(mContext);
        mTextureViewContainer = findViewById(R.id.surface_container);
        // The lines below dereference getActivityContext() directly, so outside the editor preview
        // the view must sit in an Activity-backed context.
        if (isInEditMode())
            return;
        mScreenWidth = getActivityContext().getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getActivityContext().getResources().getDisplayMetrics().heightPixels;
        mAudioManager = (AudioManager)getActivityContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    protected void initInflate(Context context){
        try {
            // Inflates into this view; an InflateException is only printed, leaving the view
            // without its layout and mTextureViewContainer null.
            View.inflate(context, getLayoutId(), this);
        } catch (InflateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加TextureView
     */
    public static CIBNVideoView addTextureView(Context context, ViewGroup textureViewContainer) {
        // Clears the container first so it ends up holding only the new player view.
        if (textureViewContainer.getChildCount() > 0) {
            textureViewContainer.removeAllViews();
        }
        CIBNVideoView textureView = new CIBNVideoView(context);
        addToParent(textureViewContainer, textureView);
        return textureView;
    }

    /**
     * 添加播放的view
     */
    public static void addToParent(ViewGroup textureViewContainer, View mTextureView) {
        // Both dimensions are MATCH_PARENT and the view is centred. A container that is neither a
        // RelativeLayout nor a FrameLayout is left unchanged, so the view is not attached.
        int params = getTextureParams();
        if (textureViewContainer instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(params, params);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            textureViewContainer.addView(mTextureView, layoutParams);
        } else if (textureViewContainer instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(params, params);
            layoutParams.gravity = Gravity.CENTER;
            textureViewContainer.addView(mTextureView, layoutParams);
        }
    }

    /**
     * 监听焦点改变事件
     */
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    // Focus codes other than these four fall through without any action.
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_GAIN:
                            onGankAudio();
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS:
                            onLossAudio();
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            onLossTransientAudio();
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                            onLossTransientCanDuck();
                            break;
                    }
                }
            };

    protected void onGankAudio() {

    }

    /**
     * AUDIOFOCUS_LOSS
     * 失去焦点释放
     */
    protected void onLossAudio() {
        // Posted to the view's message queue. With mReleaseWhenLossAudio at its default of true
        // the videos are released; otherwise playback pauses and keeps its position.
        post(() -> {
            if (mReleaseWhenLossAudio) {
                releaseVideos();
            } else {
                onVideoPause();
            }
        });
    }

    /**
     * 短暂失去焦点
     */
    protected void onLossTransientAudio() {
        // Exceptions from the pause are printed so they do not propagate out of the focus
        // callback.
        try {
            onVideoPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
     * 瞬间失去焦点
     */
    protected void onLossTransientCanDuck() {

    }
    //******************************************* 对外接口 *******************************************

    /**
     * 当前是否全屏播放
     *
     * @return true:处于全屏状态
     */
    public boolean isCurrentIsFullscreen(){
        return mCurrentIsFullscreen;
    }

    /**
     * 设置播放内容
     *
     * @param contentId   内容id
     * @param childId
     * @param title        title
     * @return
     */
    public boolean setUp(String contentId, String childId, String title) {
        return setUp(contentId, childId, title, false);
    }

    /**
     * 设置播放内容
     * @param contentId          内容id
     * @param childId
     * @param title         title
     * @param isLooping             未使用
     * @return
     */
    protected boolean setUp(String contentId, String childId, String title, boolean isLooping) {
        // Resets the state, stores the ids and calls onCompletion, which also resets the bridge's
        // player. isLooping is ignored and the result is always true.
        mCurrentState = CURRENT_STATE_NORMAL;
        mContentId = contentId;
        mChildId = childId;
        mTitle = title;
        onCompletion();
        return true;
    }

    /**
     * 普通管理释放当前的视频
     */
    public abstract void releaseVideos();

    /**
     * 更改状态和UI
     */
    public abstract void setStateAndUi(int state);

    /**
     * 获取播放管理器
     *
     * @return
     */
    public abstract TbCIBNVideoViewBridge getCIBNVideoManager();

    /**
     *外部布局，用于适配不同的形状
     */
    public abstract int getLayoutId();

    /**
     * 具体如何播的
     */
    public abstract void startPlay();


    /**
     * 暂停播放
     */
    public void onVideoPause() {
        // A pause during preparation is remembered. Only the playing, preparing and buffering
        // states go on to save the position and pause the player; every other state returns
        // unchanged.
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        }
        if (mCurrentState != CURRENT_STATE_PLAYING
                && mCurrentState != CURRENT_STATE_PREPAREING
                && mCurrentState != CURRENT_STATE_PLAYING_BUFFERING_START
                && mCurrentState != CURRENT_STATE_PLAYING_BUFFERING_END) {
            return;
        }
        setStateAndUi(CURRENT_STATE_PAUSE);
        // The position is saved before pausing so onVideoResume and getCurrentPositionWhenPlaying
        // can use it later.
        mCurrentPosition = getCIBNVideoManager().getCurrentPosition();

        getCIBNVideoManager().pause();
    }

    /**
     * 继续播放
     */
    public void onVideoResume(boolean seek) {
        // Resumes only from the pause state and only when a saved position above 0 exists, so a
        // pause taken at position 0 is not resumed here. After a successful start, transient focus
        // is requested and the saved position is cleared to 0.
        mPauseBeforePrepared = false;
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            try {
                if (mCurrentPosition > 0 && getCIBNVideoManager() != null) {
                    if (seek) {
                        getCIBNVideoManager().seekTo(mCurrentPosition);
                    }
                    getCIBNVideoManager().start();
                    setStateAndUi(CURRENT_STATE_PLAYING);

                    if (mAudioManager != null) {
                        mAudioManager.requestAudioFocus(onAudioFocusChangeListener,
                                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    }
                    mCurrentPosition = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void createNetWorkState(){
        // The module is built only once. Its callback sets mNetChanged only when the reported type
        // string differs from the stored one; the starting type is read right after construction.
        if(mNetInfoModule == null){
            mNetInfoModule = new NetInfoModule(getActivityContext().getApplicationContext(), netState ->  {
                if (!mNetSate.equals(netState)) {
                    mNetChanged = true;
                }
                mNetSate = netState;
            });
            mNetSate = mNetInfoModule.getCurrentConnectionType();
        }
    }

    /**
     * Watching starts only after createNetWorkState has built the module.
     */
    protected void listenerNetWorkState(){
        if(mNetInfoModule != null) {
            mNetInfoModule.onHostResume();
        }
    }

    /**
     * 播放完成了
     */
    public void onAutoCompletion() {
        // The cast below requires getActivityContext() to be an Activity.
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mSaveChangeViewTIme = 0;
        mCurrentPosition = 0;
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        ((Activity) getActivityContext()).getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Stops network watching and drops the module, so a later createNetWorkState builds a
        // fresh one.
        releaseNetWorkState();

        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mContentId, mChildId, mTitle, this);
        }
    }

    protected void releaseNetWorkState(){
        if(mNetInfoModule != null){
            mNetInfoModule.onHostPause();
            mNetInfoModule = null;
        }
    }

    /**
     * 播放完成了
     */
    public void onCompletion() {
        // Resets the state to normal, clears the saved time and position and the played flag, then
        // resets the bridge's player.
        setStateAndUi(CURRENT_STATE_NORMAL);
        mSaveChangeViewTIme = 0;
        mCurrentPosition = 0;
        mHadPlay = false;

        ((Activity) getActivityContext()).getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (getCIBNVideoManager() != null) {
            getCIBNVideoManager().getPlayer().reset();
        }
    }

    /**
     * 播放错误
     */
    public void onError(int what, int extra) {
        // An error that follows a network change is handled once as a restart: the flag is
        // cleared, the player is restarted from its position, and the error callback still fires
        // without the state becoming ERROR.
        if (mNetChanged){
            mNetChanged = false;
            netWorkErrorLogic();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mContentId, mChildId, mTitle, this);
            }
            return;
        }

        // Codes 38 and -38 produce neither a state change nor a callback.
        if (what != 38 && what != -38) {
            setStateAndUi(CURRENT_STATE_ERROR);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mContentId, mChildId, mTitle, this);
            }
        }
    }

    protected void netWorkErrorLogic(){
        // The position is captured before releaseMediaPlayer stops the player. After 500 ms it is
        // stored as the seek-on-start value and startPlay runs again.
        long currentPosition = getCurrentPositionWhenPlaying();
        if (getCIBNVideoManager() != null) {
            getCIBNVideoManager().releaseMediaPlayer();
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setSeekOnStart(currentPosition);
                startPlay();
            }
        }, 500);
    }

    /**
     * 设置开始播放时跳转的位置
     * @param seekOnStart
     */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    /**
     * 获取当前播放的位置
     */
    public int getCurrentPositionWhenPlaying() {
        // The live position is read only while playing or paused. When it comes back as 0 and a
        // saved position exists, the saved one wins: paused at 12000 ms with the player reporting
        // 0 gives 12000. If reading throws, 0 is returned with no fallback. The cast to int
        // overflows past Integer.MAX_VALUE ms.
        int position = 0;
        if (mCurrentState == CURRENT_STATE_PLAYING ||
                mCurrentState == CURRENT_STATE_PAUSE) {
            try {
                position = (int) getCIBNVideoManager().getCurrentPosition();
            } catch (Exception e) {
                e.printStackTrace();
                return position;
            }
        }
        if (position == 0 && mCurrentPosition > 0) {
            return (int) mCurrentPosition;
        }
        return position;
    }

    /**
     * 设置TextureView参数
     */
    public static int getTextureParams() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

}
