/*
 * Abstract bridge between a CIBNVideoView and a CIBNMediaPlayerListener that also acts as the
 * view's CIBNPlayerListener. prepare and releaseMediaPlayer become messages for a background
 * HandlerThread, where MediaHandler calls initVideo or releases the player manager. The view's
 * prepared, error and completion callbacks are posted back to mainThreadHandler and forwarded to
 * the weakly held listener. An optional buffer timeout, started in prepare and cancelled by those
 * callbacks, reports an error if nothing arrives in time. init must run before any of this,
 * because both handlers are created there.
 */
package com.lanrafen.cibn.manager;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.braletor.paysdk.CIBNVideoView;
import cn.braletor.paysdk.Listener.CIBNPlayerListener;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.lanrafen.cibn.listener.CIBNMediaPlayerListener;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 多个CIBNVideoPlayerController之间切换的管理类，全局变量播放相关状态的管理者
 * 对播放外部逻辑的代理控制
 * 变量状态的管理
 */

public abstract class CIBNVideoBaseManager implements CIBNVideoViewBridge, CIBNPlayerListener {

    public static String TAG = "CIBNVideoBaseManager";

    /**
     * Message codes for MediaHandler; only PREPARE and RELEASE are acted on, and the others fall
     * to its default branch.
     */
    protected static final int HANDLER_PREPARE = 0;
    protected static final int HANDLER_SETDISPLAY = 1;
    protected static final int HANDLER_RELEASE = 2;
    protected static final int HANDLER_RELEASE_SURFACE = 3;

    /**
     * When the timeout fires, this value is passed as both string arguments of onError, giving
     * "-192" for each.
     */
    protected static final int BUFFER_TIME_OUT_ERROR = -192;

    protected int lastState = 0;

    protected int currentVideoWidth = 0;

    protected int currentVideoHeight = 0;

    /**
     * releaseMediaPlayer restores this same starting value.
     */
    protected int playPosition = -22;

    protected String playTag = "";

    /**
     * Zeroed by the release message on the worker thread.
     */
    protected int bufferPoint;

    /**
     * 加载等待timeout
     */
    protected int timeOut = 8000;

    /**
     * 视频播放器设置缓冲timeout播放错误
     */
    protected boolean needTimeOutOther = false;

    /**
     * 静音总控
     */
    protected boolean needMute = false;

    /**
     * Held weakly so the manager does not keep the listener alive; listener() returns null once it
     * is collected.
     */
    protected WeakReference<CIBNMediaPlayerListener> listener;

    protected WeakReference<CIBNMediaPlayerListener> lastListener;

    /**
     * Released on every prepare and release message and given the mute flag by setNeedMute.
     */
    protected IPlayerManager playerManager;

    /**
     * Bound to the Looper of the thread that called init; player callbacks and the timeout
     * runnable run there.
     */
    protected Handler mainThreadHandler;

    protected MediaHandler mMediaHandler;

    protected List<VideoOptionModel> optionModelList;

    protected Context context;


    /**
     * Each call starts a new HandlerThread. It must run on a thread with a Looper before prepare,
     * releaseMediaPlayer or any player callback, since these use the two handlers.
     */
    protected void init() {
        HandlerThread thread = new HandlerThread(TAG);
        thread.start();
        mMediaHandler = new MediaHandler(thread.getLooper());
        mainThreadHandler = new Handler();
    }

    /**
     * Returns null when no listener was set, it was cleared with null, or the referent was
     * collected.
     */
    @Override
    public CIBNMediaPlayerListener listener() {
        if (listener == null) {
            return null;
        }
        return listener.get();
    }

    @Override
    public CIBNMediaPlayerListener lastListener() {
        if (lastListener == null) {
            return null;
        }
        return lastListener.get();
    }

    @Override
    public void setListener(CIBNMediaPlayerListener mediaListener) {
        if (mediaListener == null) {
            listener = null;
        } else {
            listener = new WeakReference<CIBNMediaPlayerListener>(mediaListener);
        }
    }

    @Override
    public void setLastListener(CIBNMediaPlayerListener lastListener) {
        if (lastListener == null) {
            this.lastListener = null;
        } else {
            this.lastListener = new WeakReference<CIBNMediaPlayerListener>(lastListener);
        }

    }

    @Override
    public int getLastState() {
        return lastState;
    }

    @Override
    public int getCurrentVideoWidth() {
        return currentVideoWidth;
    }

    @Override
    public int getCurrentVideoHeight() {
        return currentVideoHeight;
    }

    @Override
    public void setCurrentVideoHeight(int currentVideoHeight) {
        this.currentVideoHeight = currentVideoHeight;
    }

    @Override
    public void setCurrentVideoWidth(int currentVideoWidth) {
        this.currentVideoWidth = currentVideoWidth;
    }

    @Override
    public void setLastState(int lastState) {
        this.lastState = lastState;
    }

    @Override
    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /**
     * player类型
     */
    private CIBNVideoView mVideoPlayer;

    /**
     * Setting a different view releases the previous one first; passing the same instance again
     * does nothing.
     */
    public void setCurrentVideoPlayer(CIBNVideoView videoPlayer) {
        if (mVideoPlayer != videoPlayer) {
            releaseNiceVideoPlayer();
            mVideoPlayer = videoPlayer;
        }
    }

    private void releaseNiceVideoPlayer() {
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    @Override
    public int getBufferedPercentage() {
        return 0;
    }

    @Override
    public CIBNVideoView getPlayer() {
        return mVideoPlayer;
    }

    /**
     * Both ids are packed into a String[] that initVideo unpacks on the worker thread; cache is
     * not used.
     */
    @Override
    public void prepare(String contentId, String childId, boolean cache) {
        // An empty contentId or childId drops the request silently, and no timeout is started.
        if (TextUtils.isEmpty(contentId) || TextUtils.isEmpty(childId)) return;
        Message msg = new Message();
        msg.what = HANDLER_PREPARE;
        msg.obj = new String[]{contentId, childId};
        sendMessage(msg);
        if (needTimeOutOther)
            startTimeOutBuffer();
    }

    @Override
    public void start() {
        if (mVideoPlayer != null)
            mVideoPlayer.start();
    }

    @Override
    public void stop() {
        if (mVideoPlayer != null) {
            mVideoPlayer.stop();
        }
    }

    @Override
    public void pause() {
        if (mVideoPlayer != null) {
            mVideoPlayer.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        if (mVideoPlayer != null) {
            return mVideoPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public void seekTo(long time) {
        if (mVideoPlayer != null) {
            mVideoPlayer.seekTo(time);
        }
    }

    @Override
    public long getCurrentPosition() {
        if (mVideoPlayer != null) {
            return mVideoPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (mVideoPlayer != null) {
            return mVideoPlayer.getDuration();
        }
        return 0;
    }

    /**
     * Tag and position reset at once on the caller's thread, while the player manager is released
     * later when the worker thread handles the message.
     */
    @Override
    public void releaseMediaPlayer() {
        Message msg = new Message();
        msg.what = HANDLER_RELEASE;
        sendMessage(msg);
        playTag = "";
        playPosition = -22;
    }

    /**
     * Runs on mainThreadHandler: the pending timeout is cancelled before onPrepared is delivered.
     */
    @Override
    public void isprepared() {

        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                cancelTimeOutBuffer();
                if (listener() != null)
                    listener().onPrepared();
            }
        });
    }


    @Override
    public void currUpdate(long position) {

    }

    @Override
    public void bufStart() {

    }

    @Override
    public void bufEnd() {

    }

    //buf 更新
    @Override
    public void bufUpdate(int percent) {
    }

    @Override
    public long getNetSpeed() {
        return 0;
    }

    @Override
    public void netchange(int state) {

    }

    @Override
    public void loadFail() {

    }

    /**
     * Returns a fixed constant.
     */
    @Override
    public int getRotateInfoFlag() {
        return 10001;
    }

    @Override
    public void ffStart() {


    }

    @Override
    public void reset() {

    }

    /**
     * errorType and loginFail are dropped; what and extra reach the listener as framework_err and
     * impl_err.
     */
    @Override
    public void error(int errorType, int loginFail, final String what, final String extra) {
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                cancelTimeOutBuffer();
                if (listener() != null)
                    listener().onError(what, extra);
            }
        });
    }

    /**
     * The view's completion is reported as onAutoCompletion, not onCompletion.
     */
    @Override
    public void completion() {
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                cancelTimeOutBuffer();
                if (listener() != null)
                    listener().onAutoCompletion();
            }
        });
    }

    @Override
    public void onRelease() {

    }

    /**
     * 试看开始
     */
    @Override
    public void trialStart() {

    }

    /**
     * 试看结束
     */
    @Override
    public void trialCompletion() {

    }

    /**
     * 试看倒计时
     */
    @Override
    public void trialCountDown(long time) {

    }

    @Override
    public void adOnStart() {

    }

    @Override
    public void adOnCompletion() {

    }

    protected void sendMessage(Message msg) {
        mMediaHandler.sendMessage(msg);
    }

    /**
     * Runs on the HandlerThread from init, so messages are handled one at a time in send order,
     * and a release sent after a prepare runs after it.
     */
    private class MediaHandler extends Handler {

        MediaHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_PREPARE:
                    initVideo(msg);
                    break;
                case HANDLER_RELEASE:
                    if (playerManager != null)
                        playerManager.release();
                    // Mute is turned off after each release, so the next prepare applies needMute
                    // as false unless it is set again.
                    bufferPoint = 0;
                    CIBNVideoBaseManager.this.setNeedMute(false);
                    cancelTimeOutBuffer();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 准备视频，绑定播放回调
     */
    private void initVideo(Message msg) {
        // Any exception, including one thrown when no view has been set, is printed here and never
        // reaches the listener.
        try {
            currentVideoWidth = 0;
            currentVideoHeight = 0;
            if (playerManager != null)
                playerManager.release();
            // Applies the current mute flag to playerManager again.
            CIBNVideoBaseManager.this.setNeedMute(needMute);
            // Registers this manager so its CIBNPlayerListener methods receive the view's events.
            mVideoPlayer.setCIBNPlayerListener(CIBNVideoBaseManager.this);
            // ids[0] is contentId and ids[1] is childId, in the order prepare packed them.
            String[] ids = (String[]) msg.obj;
            mVideoPlayer.setVideoDataResource(ids[0], ids[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始缓冲，超时有问题
     */
    protected void startTimeOutBuffer() {
        Debuger.printfError("startTimeOutBuffer");
        // Each call posts another copy of the runnable, timeOut milliseconds later;
        // removeCallbacks later removes all pending copies at once.
        mainThreadHandler.postDelayed(mTimeOutRunnable, timeOut);
    }

    /**
     * 取消缓冲，超时有问题
     */
    protected void cancelTimeOutBuffer() {
        Debuger.printfError("cancelTimeOutBuffer");
        // If needTimeOutOther is switched off after a timer was started, that pending runnable is
        // not removed and still fires.
        if (needTimeOutOther) {
            mainThreadHandler.removeCallbacks(mTimeOutRunnable);
        }
    }

    /**
     * Reports the timeout as an error and does not stop playback.
     */
    private Runnable mTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener() != null) {
                Debuger.printfError("time out for error listener");
                CIBNVideoBaseManager.this.listener().onError(BUFFER_TIME_OUT_ERROR + "", BUFFER_TIME_OUT_ERROR + "");
            }
        }
    };

    /**
     * 设置静音
     */
    public void setNeedMute(boolean needMute) {
        // The flag is stored even when no player manager exists, so initVideo can apply it later.
        this.needMute = needMute;
        if (playerManager != null)
            playerManager.setNeedMute(needMute);
    }

    /**
     * @param context context
     */
    public void initContext(Context context) {
        // Only the application context is kept, so the manager holds no Activity through this
        // field.
        this.context = context.getApplicationContext();
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public boolean isNeedTimeOutOther() {
        return needTimeOutOther;
    }

    /**
     * 设置超时
     */
    public void setTimeOut(int timeOut, boolean needTimeOutOther) {
        // timeOut is in milliseconds and only affects timers started after this call.
        this.timeOut = timeOut;
        this.needTimeOutOther = needTimeOutOther;
    }

}
