/*
 * A client binds, sets the frames, mode and speed through AudioBinder, then calls playAudio. play
 * reloads the player only when the frame's source differs from the loaded one, so frames sharing
 * one mp3 just seek. Loading is asynchronous: prepareAsync ends in the prepared listener, which
 * calls startFrame only if a start is still wanted. startFrame seeks to auStart and then either
 * polls every 50 ms with endChecker until auEnd or waits for the completion listener. Both paths
 * lead to onFrameEnd, which stops the frame and picks the next one by playMode.
 */
package com.lanrafen.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.lanrafen.bean.Frame;
import com.lanrafen.messageEvent.BookReadAction;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 点读音频服务：按播放模式播放一组点读框（每框是音频中 auStart..auEnd 秒的一段），用 BookReadAction
 * 通知进度：1 开始播放第 position 框，2 第 position 框播完或停止，3 整页播完、翻到下一页（全书连续模式）。
 * 播放模式：0 单句点读，1 单句复读，2 全书连续，3 A-B 复读（循环播放给定的几框）。
 */
public class BookReadService extends Service {
    private static final String TAG = "BookReadService";

    private static final int ACTION_PLAY = 1;
    private static final int ACTION_STOP = 2;
    private static final int ACTION_NEXT_PAGE = 3;

    private static final int MODE_REPEAT_ONE = 1;
    private static final int MODE_CONTINUOUS = 2;
    private static final int MODE_AB = 3;

    private final AudioBinder binder = new AudioBinder();
    /**
     * Main-looper handler, so the endChecker polls run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MediaPlayer mediaPlayer;
    /** 当前已装入播放器的音频 */
    private String currentSource;
    /** 当前音频已准备好 */
    private boolean prepared;
    /** 准备好后开始播放；暂停会取消 */
    private boolean preparing;

    private List<Frame> playList;
    private int playMode;
    /**
     * Requested speed; it takes effect only in startFrame, and only when it differs from
     * appliedSpeed.
     */
    private float speed = 1f;
    /** 播放器当前的语速，reset 后回到 1 */
    private float appliedSpeed = 1f;
    /**
     * Index into playList of the frame being played; set by play before any loading starts.
     */
    private int position;

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        // If pauseAudio cleared preparing while loading, the source stays loaded but silent, and a
        // later play of the same source starts at once.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (preparing) {
                preparing = false;
                startFrame();
            }
        });
        // 播到文件末尾（最后一框常常如此）
        mediaPlayer.setOnCompletionListener(mp -> onFrameEnd());
        // Clearing currentSource makes the next play reset and reload. Returning true marks the
        // error handled, so the completion listener is not called.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "play error " + what + "," + extra);
            currentSource = null;
            preparing = false;
            stopFrame();
            return true;
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Pending polls are removed before release so endChecker never touches a released player.
        handler.removeCallbacks(endChecker);
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * 已下载的书用本地文件，否则用网络地址
     */
    private String getSource(Frame frame) {
        String local = frame.getLocalMp3Path();
        // If the local path is set but its file is gone, the network URL is used instead.
        if (!TextUtils.isEmpty(local) && new File(local).exists()) {
            return local;
        }
        return frame.getMp3url();
    }

    private void play(int position) {
        this.position = position;
        // Cancels the previous frame's poll so it cannot end the new frame early.
        handler.removeCallbacks(endChecker);
        String source = getSource(playList.get(position));
        // Same source, e.g. frames 0 and 1 cut from one mp3: no reset. If the source is still
        // loading, setting preparing lets the prepared listener start this frame.
        if (source != null && source.equals(currentSource)) {
            if (prepared) {
                startFrame();
            } else {
                preparing = true;
            }
            return;
        }
        try {
            mediaPlayer.reset();
            // prepared is cleared before loading so a same-source check cannot start an unprepared
            // player.
            prepared = false;
            appliedSpeed = 1f;
            currentSource = source;
            preparing = true;
            mediaPlayer.setDataSource(source);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Log.e(TAG, "cannot play " + source, e);
            // currentSource is cleared so a retry reloads; stopFrame posts ACTION_STOP so
            // listeners leave the playing state.
            currentSource = null;
            preparing = false;
            stopFrame();
        }
    }

    private void startFrame() {
        Frame frame = playList.get(position);
        // Seconds to milliseconds: auStart 1.5 seeks to 1500 ms; the cast drops any fraction.
        mediaPlayer.seekTo((int) (frame.getAuStart() * 1000));
        mediaPlayer.start();
        // Params are set only on a change, e.g. speed 1.25 against appliedSpeed 1 sets them once;
        // later frames of the same source skip this.
        if (speed != appliedSpeed) {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
            appliedSpeed = speed;
        }
        EventBus.getDefault().post(new BookReadAction(ACTION_PLAY, position));
        // When auEnd is not after auStart, no poll is posted and the frame plays to the end of the
        // file.
        if (frame.getAuEnd() > frame.getAuStart()) {
            handler.postDelayed(endChecker, 50);
        }
    }

    /**
     * 检查当前框是否播到 auEnd
     */
    private final Runnable endChecker = new Runnable() {
        @Override
        public void run() {
            // A paused player ends the polling chain without posting another check.
            if (!mediaPlayer.isPlaying()) {
                return;
            }
            // auEnd is in seconds: auEnd 3.2 ends the frame once the position reaches 3200 ms.
            // Checks run 50 ms apart, so a frame can run up to about one interval past its end.
            if (mediaPlayer.getCurrentPosition() >= playList.get(position).getAuEnd() * 1000) {
                onFrameEnd();
            } else {
                handler.postDelayed(this, 50);
            }
        }
    };

    private void stopFrame() {
        handler.removeCallbacks(endChecker);
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        EventBus.getDefault().post(new BookReadAction(ACTION_STOP, position));
    }

    /**
     * 一框播完，按播放模式决定下一步
     */
    private void onFrameEnd() {
        // ACTION_STOP for the finished frame is posted before any ACTION_PLAY for the next frame.
        stopFrame();
        switch (playMode) {
            case MODE_REPEAT_ONE:
                play(position);
                break;
            case MODE_CONTINUOUS:
                // After the last frame, only ACTION_NEXT_PAGE is posted and playback stops here.
                if (position + 1 < playList.size()) {
                    play(position + 1);
                } else {
                    EventBus.getDefault().post(new BookReadAction(ACTION_NEXT_PAGE, position));
                }
                break;
            case MODE_AB:
                // Wraps around: with three frames the order is 0, 1, 2, 0, and so on.
                play(position + 1 < playList.size() ? position + 1 : 0);
                break;
            // Mode 0 and unknown modes stop after one frame.
            default:
                break;
        }
    }

    public class AudioBinder extends Binder {

        public void setPlayData(List<Frame> frames) {
            // The caller's list is kept as given; playAudio positions index into it.
            playList = frames;
        }

        public void setPlayMode(int mode) {
            playMode = mode;
        }

        public void setSpeed(float s) {
            speed = s;
        }

        public void playAudio(int position) {
            // An unset list or an out-of-range position is ignored without any event.
            if (playList == null || position < 0 || position >= playList.size()) {
                return;
            }
            play(position);
        }

        public void pauseAudio() {
            // Clearing preparing stops a pending prepare from starting playback; no ACTION_STOP is
            // posted here.
            preparing = false;
            handler.removeCallbacks(endChecker);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }

        public boolean isPlaying() {
            // A pending start counts as playing, so callers see playing while the source loads.
            return preparing || mediaPlayer.isPlaying();
        }
    }
}
