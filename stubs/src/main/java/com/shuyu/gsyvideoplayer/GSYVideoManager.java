/* Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer, not served here): only the members this app calls. */
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The one android.media.MediaPlayer shared by all player views: the view that starts playing
 * takes it over from the one before.
 */
public class GSYVideoManager implements IPlayerManager {
    private static GSYVideoManager instance;
    private MediaPlayer mediaPlayer;
    private StandardGSYVideoPlayer owner;
    private boolean prepared;
    private boolean needMute;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** Stops and frees the player; the view that was playing returns to its idle state. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        StandardGSYVideoPlayer last = manager.owner;
        manager.release();
        if (last != null) {
            last.onReleased();
        }
    }

    /** Starts preparing url for player (shown on surface, if any); player is told when it is ready, ends or fails. */
    public void play(StandardGSYVideoPlayer player, String url, Surface surface) {
        StandardGSYVideoPlayer last = owner;
        release();
        if (last != null && last != player) {
            last.onReleased();
        }
        owner = player;
        MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setOnPreparedListener(p -> {
            prepared = true;
            applyMute();
            p.start();
            player.onPrepared();
        });
        mp.setOnCompletionListener(p -> player.onAutoCompletion());
        mp.setOnErrorListener((p, what, extra) -> {
            player.onError();
            return true;
        });
        mp.setOnVideoSizeChangedListener((p, width, height) -> player.onVideoSizeChanged(width, height));
        try {
            mp.setDataSource(url);
            if (surface != null) {
                mp.setSurface(surface);
            }
            mp.prepareAsync();
        } catch (Exception e) {
            release();
            player.onError();
        }
    }

    /** The surface of player's video view (null when it goes away). */
    public void setSurface(StandardGSYVideoPlayer player, Surface surface) {
        if (player == owner) {
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(surface);
            }
        }
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
            owner.onPaused();
        }
    }

    public void resume() {
        if (prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public void seekTo(int position) {
        if (prepared) {
            mediaPlayer.seekTo(position);
        }
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        owner = null;
    }

    @Override
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        applyMute();
    }

    private void applyMute() {
        if (prepared) {
            float volume = needMute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }
}
