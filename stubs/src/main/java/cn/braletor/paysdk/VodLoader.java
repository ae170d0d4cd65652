/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk;

import android.text.TextUtils;

/**
 * Loader of on-demand videos: a given play URL or the looked-up stream, limited to a clip window
 * when one is set and else to the trial part.
 */
public class VodLoader extends VideoLoader {

    private String playUrl = "";
    private String cpCode = "";
    private int clipStartMs = -1;
    private int clipEndSeconds;

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setCpCode(String cpCode) {
        this.cpCode = cpCode;
    }

    /** The clip's start in ms and its end in seconds. */
    public void setClipTime(int startMs, int endSeconds) {
        clipStartMs = startMs;
        clipEndSeconds = endSeconds;
    }

    @Override
    protected void applyWindow(CIBNVideoView view) {
        view.setEndTime(clipStartMs >= 0 ? clipEndSeconds : TRIAL_SECONDS);
    }

    @Override
    protected int startPosition() {
        return Math.max(clipStartMs, 0);
    }

    @Override
    protected String streamUrl(String contentId, String childId) {
        if (!TextUtils.isEmpty(playUrl)) return playUrl;
        String url = "cibn://vod/" + contentId + "/" + childId;
        return TextUtils.isEmpty(cpCode) ? url : url + "?cp=" + cpCode;
    }
}
