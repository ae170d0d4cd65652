/* Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk, not served here): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.player;

import android.app.Notification;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared player: plays a list of tracks through android.media.MediaPlayer and tells its
 * listeners on the main thread (progress once a second while playing). No ads are played here.
 */
public class XmPlayerManager {
    private static XmPlayerManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<IXmPlayerStatusListener> listeners = new ArrayList<>();
    private final List<Track> playList = new ArrayList<>();
    private int index = -1;
    private MediaPlayer player;
    private boolean prepared;
    private Notification notification;
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared && player.isPlaying()) {
                int duration = player.getDuration();
                if (duration > 0) {
                    for (IXmPlayerStatusListener l : new ArrayList<>(listeners)) {
                        l.onPlayProgress(player.getCurrentPosition(), duration);
                    }
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static synchronized XmPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new XmPlayerManager();
        }
        return instance;
    }

    /**
     * Does nothing in this stub, while the SDK's init() sets up its player service; here playback
     * runs in-process through MediaPlayer.
     */
    public void init() {
    }

    /** Keeps the notification that a playing player shows under the given id. */
    public void init(int notificationId, Notification notification) {
        // The id is ignored and the notification is only stored; this stub never posts it, whereas
        // the SDK shows it as the player service's notification while playing.
        this.notification = notification;
    }

    public void addPlayerStatusListener(IXmPlayerStatusListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePlayerStatusListener(IXmPlayerStatusListener listener) {
        listeners.remove(listener);
    }

    public PlayableModel getCurrSound() {
        return index >= 0 && index < playList.size() ? playList.get(index) : null;
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public boolean isAdPlaying() {
        return false;
    }

    public void resetPlayList() {
        release();
        playList.clear();
        index = -1;
    }

    public void setPlayList(List<Track> tracks, int startIndex) {
        playList.clear();
        playList.addAll(tracks);
        index = startIndex;
    }

    public void playList(List<Track> tracks, int startIndex) {
        setPlayList(tracks, startIndex);
        play(startIndex);
    }

    /** Resumes the current track, or starts it when it is not loaded. */
    public void play() {
        if (player != null && prepared) {
            player.start();
            handler.post(progress);
            for (IXmPlayerStatusListener l : new ArrayList<>(listeners)) {
                l.onPlayStart();
            }
        } else if (player == null) {
            play(Math.max(index, 0));
        }
    }

    public void play(int position) {
        if (position < 0 || position >= playList.size()) {
            return;
        }
        PlayableModel last = getCurrSound();
        release();
        index = position;
        for (IXmPlayerStatusListener l : new ArrayList<>(listeners)) {
            l.onSoundSwitch(last, getCurrSound());
            l.onBufferingStart();
        }
        // Listeners never get onBufferProgress from this stub, unlike the SDK, which reports the
        // buffered percentage while a sound loads.
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(p -> {
            prepared = true;
            for (IXmPlayerStatusListener l : new ArrayList<>(listeners)) {
                l.onBufferingStop();
                l.onSoundPrepared();
            }
            play();
        });
        mp.setOnCompletionListener(p -> {
            for (IXmPlayerStatusListener l : new ArrayList<>(listeners)) {
                l.onSoundPlayComplete();
            }
            if (index + 1 < playList.size()) {
                play(index + 1);
            }
        });
        mp.setOnErrorListener((p, what, extra) -> {
            fail(new XmPlayerException(what, "cannot play " + playList.get(index).getPlayUrl32() + " (" + what + ", " + extra + ")"));
            return true;
        });
        try {
            mp.setDataSource(playList.get(position).getPlayUrl32());
            mp.prepareAsync();
        } catch (Exception e) {
            fail(new XmPlayerException(-1, e.toString()));
        }
    }

    private void fail(XmPlayerException e) {
        release();
        for (IXmPlayerStatusListener l : new ArrayList<>(listeners)) {
            l.onError(e);
        }
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
            for (IXmPlayerStatusListener l : new ArrayList<>(listeners)) {
                l.onPlayPause();
            }
        }
    }

    public void playNext() {
        play(index + 1);
    }

    public void playPre() {
        play(index - 1);
    }

    public void seekToByPercent(float percent) {
        if (player != null && prepared) {
            player.seekTo((int) (player.getDuration() * percent));
        }
    }

    private void release() {
        handler.removeCallbacks(progress);
        if (player != null) {
            boolean wasPlaying = prepared && player.isPlaying();
            player.release();
            player = null;
            prepared = false;
            if (wasPlaying) {
                for (IXmPlayerStatusListener l : new ArrayList<>(listeners)) {
                    l.onPlayStop();
                }
            }
        }
    }
}
