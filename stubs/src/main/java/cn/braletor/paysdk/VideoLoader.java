/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.braletor.paysdk.Listener.CIBNGetStreamListener;
import cn.braletor.paysdk.Listener.CIBNPlayerListener;
import cn.braletor.paysdk.base.bean.VideoUrlBean;
import cn.braletor.paysdk.base.bean.VideoUrlInfoBean;

/**
 * Looks up the stream of a content id for a CIBNVideoView and opens it there. CIBN content ids are
 * numbers; for such an id the lookup answers that there is a stream. CIBN's entitlement check can't
 * be had here, so every title plays as for a user without a CIBN purchase: its trial part only.
 */
public abstract class VideoLoader {

    /** Trial length in seconds. */
    protected static final int TRIAL_SECONDS = 300;

    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected CIBNVideoView videoView;
    private boolean released;

    public void init(Context context, CIBNVideoView videoView, CIBNPlayerListener playerListener) {
        this.videoView = videoView;
    }

    /** No stream request is made here, so the listener is not told anything. */
    public void setStreamListener(CIBNGetStreamListener streamListener) {
    }

    /** Answers on the main thread; an id that is no CIBN content id fails the load. */
    public void load(final String contentId, final String childId, final int contentType, final int next) {
        released = false;
        handler.post(() -> {
            if (released) return;
            if (!isCibnId(contentId) || !(TextUtils.isEmpty(childId) || isCibnId(childId))) {
                videoView.loadFail();
                return;
            }
            VideoUrlInfoBean info = new VideoUrlInfoBean(contentId, childId, contentId, String.valueOf(contentType));
            info.getMedia().add(new VideoUrlBean("sd", 2));
            String url = streamUrl(contentId, childId);
            videoView.bindPlayerCallback();
            videoView.setIsLimit(true);
            applyWindow(videoView);
            videoView.applyVideoInfo(url, info, next);
            videoView.setPlayDataSource(url, startPosition());
        });
    }

    /** Requests the stream of the content again, e.g. after it has run for a day. */
    public void refresh(String contentId, String childId, int contentType) {
        load(contentId, childId, contentType, 0);
    }

    /** No advert or heartbeat runs beside the stream here. */
    public void start() {
    }

    public void pause() {
    }

    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    /** Sets the part of the content that may be played. */
    protected void applyWindow(CIBNVideoView view) {
        view.setLookTime(TRIAL_SECONDS);
    }

    /** Start of the playable part, in ms. */
    protected int startPosition() {
        return 0;
    }

    protected abstract String streamUrl(String contentId, String childId);

    private static boolean isCibnId(String id) {
        return !TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id);
    }
}
