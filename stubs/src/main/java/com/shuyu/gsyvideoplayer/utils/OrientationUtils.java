/* Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer, not served here): only the members this app calls. */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Turns the player's activity between portrait (screen type 1) and landscape (screen type 0):
 * resolveByClick toggles, and while listening, turning the device does the same. After a click,
 * turning the device only takes over once the device is held the way the click chose.
 */
public class OrientationUtils {
    private final Activity activity;
    private final OrientationEventListener listener;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private boolean clickWaits;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                boolean portrait = degrees < 30 || degrees > 330;
                boolean landscape = (degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300);
                boolean held = screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? portrait : landscape;
                if (clickWaits) {
                    clickWaits = !held;
                } else if ((portrait || landscape) && !held) {
                    setScreenType(portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            : degrees > 180 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }
        };
        listener.enable();
    }

    public int getScreenType() {
        return screenType;
    }

    /** Portrait goes to landscape and any landscape back to portrait. */
    public void resolveByClick() {
        clickWaits = true;
        setScreenType(screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Stops following the device. */
    public void releaseListener() {
        listener.disable();
    }

    private void setScreenType(int type) {
        screenType = type;
        activity.setRequestedOrientation(type);
    }
}
