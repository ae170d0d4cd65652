/*
 * The EventBus subscription lasts from onCreate to onDestroy, so requests are heard only while the
 * service exists. Each request resets the player, loads the Uri and prepares asynchronously. The
 * prepared listener then seeks to start, plays, posts the start event and, when end is after
 * start, begins polling every 50 ms. Either endChecker or the completion listener calls onPlayEnd,
 * which pauses and posts the back event for currentEvent.
 */
package com.lanrafen.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.lanrafen.messageEvent.MusicBackMessageEvent;
import com.lanrafen.messageEvent.MusicMessageEvent;
import com.lanrafen.messageEvent.MusicStartMessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;

/**
 * 音频服务：收到 MusicMessageEvent 就播放它的音频从 start 到 end 秒（end 不大于 start 时播到结尾），
 * 新的请求打断正在播放的；开始时发 MusicStartMessageEvent，播完发 MusicBackMessageEvent。
 * 绑定期间一直在（各页面 bindService）。
 */
public class MusicService extends Service {
    private static final String TAG = "MusicService";

    private final Handler handler = new Handler(Looper.getMainLooper());

    private MediaPlayer mediaPlayer;

    /** 正在播放（或准备）的请求 */
    private MusicMessageEvent currentEvent;

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            // Seconds to milliseconds: start 0.8 seeks to 800 ms.
            mp.seekTo((int) (currentEvent.getStart() * 1000));
            mp.start();
            EventBus.getDefault().post(new MusicStartMessageEvent(currentEvent));
            if (currentEvent.getEnd() > currentEvent.getStart()) {
                handler.postDelayed(endChecker, 50);
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> onPlayEnd());
        // Returning true marks the error handled, so no completion follows and no back event is
        // posted for a failed request.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "play error " + what + "," + extra);
            handler.removeCallbacks(endChecker);
            return true;
        });
        EventBus.getDefault().register(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, and every binder returns this same service instance.
        return new ServiceBinder();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        handler.removeCallbacks(endChecker);
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * MAIN delivery puts requests on the same thread as the handler and the player callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicMessageEvent(MusicMessageEvent event) {
        // Stops the previous request's poll so it cannot end this one.
        handler.removeCallbacks(endChecker);
        currentEvent = event;
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this, event.getMp3Uri());
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            Log.e(TAG, "cannot play " + event.getMp3Uri(), e);
        }
    }

    /**
     * 检查是否播到 end
     */
    private final Runnable endChecker = new Runnable() {
        @Override
        public void run() {
            if (!mediaPlayer.isPlaying()) {
                return;
            }
            // end 4.5 finishes once the position reaches 4500 ms, checked every 50 ms.
            if (mediaPlayer.getCurrentPosition() >= currentEvent.getEnd() * 1000) {
                onPlayEnd();
            } else {
                handler.postDelayed(this, 50);
            }
        }
    };

    private void onPlayEnd() {
        handler.removeCallbacks(endChecker);
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // Also reached on natural completion, including requests whose end is not after start.
        EventBus.getDefault().post(new MusicBackMessageEvent(currentEvent));
    }

    public class ServiceBinder extends Binder {
        public MusicService getServiceInstance() {
            return MusicService.this;
        }
    }
}
