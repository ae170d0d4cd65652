/* Stand-in for the Umeng Share SDK (com.umeng.socialize, not served here): only the members this app calls. Sharing to other apps is not available here, so a share reports an error. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
