/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.RelativeLayout;

/**
 * The SDK's player surface. The CIBN decoder and its streams can't be had here, so this player
 * only keeps the play clock of the stream it is given and reports its states to the callback on
 * the main thread: a data source is prepared at once, start/pause/seek move the clock, and while
 * playing the position is reported every half second. The stream length is unknown (0).
 */
public class CIBNPlayerPage extends RelativeLayout {

    private static final long TICK_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerCallback callback;
    private String playUrl;
    private boolean prepared;
    private boolean playing;
    private long position;
    private long startedAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            if (callback != null) callback.currUpdate(getCurrentPosition());
            handler.postDelayed(this, TICK_MS);
        }
    };

    public CIBNPlayerPage(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public void setPlayerCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    /** The stand-in plays every content type alike. */
    public void setContentType(int contentType) {
    }

    /** The stand-in has no decoder to choose. */
    public void setPlayerDecode(int type) {
    }

    /** Describes the content that the next data source plays; its name labels the view. */
    public void setVideoDisc(int contentId, int childId, String contentName, int loaderType, String videoType,
                             int startTime, String channelId, String playUrl, String code, int playerType) {
        setContentDescription(contentName);
    }

    /** Opens the stream at the given position (ms); the player is prepared once it is open. */
    public void setPlayDataSource(String url, long startPosition) {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        prepared = false;
        playUrl = url;
        position = Math.max(0, startPosition);
        handler.post(() -> {
            if (callback == null) return;
            if (TextUtils.isEmpty(playUrl)) {
                callback.error(1, -1004, "no stream");
                return;
            }
            prepared = true;
            callback.isprepared();
        });
    }

    public void start() {
        if (!prepared || playing) return;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        if (callback != null) callback.onStart();
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        if (!playing) return;
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(tick);
        if (callback != null) callback.onPause();
    }

    public void stop() {
        boolean wasOpen = prepared;
        handler.removeCallbacksAndMessages(null);
        playing = false;
        prepared = false;
        position = 0;
        if (wasOpen && callback != null) callback.onStop();
    }

    public void seekTo(long time) {
        if (!prepared) return;
        position = Math.max(0, time);
        startedAt = SystemClock.uptimeMillis();
        handler.post(() -> {
            if (callback != null) callback.onSeekComplete();
        });
    }

    public void release() {
        stop();
        if (callback != null) callback.release();
        callback = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        return playing ? position + SystemClock.uptimeMillis() - startedAt : position;
    }

    public long getDuration() {
        return 0;
    }

    /** No stream is decoded here, so no byte rate is measured. */
    public String getByteRate() {
        return "0";
    }
}
