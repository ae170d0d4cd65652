/* Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer, not served here): only the members this app calls. */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class CommonUtil {
    private CommonUtil() {
    }

    /** The Activity behind a (possibly wrapped) context, or the context itself when there is none. */
    public static Context getActivityContext(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return context;
    }
}
