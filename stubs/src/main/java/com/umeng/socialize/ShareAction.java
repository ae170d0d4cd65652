/* Stand-in for the Umeng Share SDK (com.umeng.socialize, not served here): only the members this app calls. Sharing to other apps is not available here, so a share reports an error. */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/** One share: what to share, to which platforms, and whom to tell. */
public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** No platform app can be reached here: the callback gets an error on the main thread. */
    public void open() {
        if (callback == null) {
            return;
        }
        SHARE_MEDIA platform = displayList.length > 0 ? displayList[0] : SHARE_MEDIA.WEIXIN;
        String what = web != null ? web.getUrl() : "nothing";
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(platform,
                new UnsupportedOperationException("sharing " + what + " to " + platform + " is not available on this device")));
    }
}
