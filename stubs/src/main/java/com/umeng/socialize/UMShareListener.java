/* Stand-in for the Umeng Share SDK (com.umeng.socialize, not served here): only the members this app calls. Sharing to other apps is not available here, so a share reports an error. */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
