package com.lanrafen.cibn.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.lanrafen.cibn.CustomCIBNVideoPlayer;

/**
 * 处理屏幕旋转的逻辑: while enabled and the system's auto-rotate is on, turning the device turns the
 * activity (portrait, landscape or reverse landscape) as long as the player is shown. The
 * activity's onConfigurationChanged then lets the player enter or leave fullscreen.
 */
public class OrientationUtils {

    private final Activity mActivity;

    private final CustomCIBNVideoPlayer mVideoPlayer;

    private OrientationEventListener mOrientationEventListener;

    private boolean mEnable = true;

    //0 竖屏, 1 横屏, 2 反向横屏
    private int mScreenType = 0;

    public OrientationUtils(Activity activity, CustomCIBNVideoPlayer videoPlayer) {
        mActivity = activity;
        mVideoPlayer = videoPlayer;
        mOrientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                applyRotation(rotation);
            }
        };
        mOrientationEventListener.enable();
    }

    /**
     * Angles near 0 are portrait, near 270 landscape and near 90 reverse landscape; angles in
     * between keep the current orientation.
     */
    private void applyRotation(int rotation) {
        if (!mEnable || rotation == OrientationEventListener.ORIENTATION_UNKNOWN || !mVideoPlayer.isShown()) {
            return;
        }
        boolean autoRotate = Settings.System.getInt(mActivity.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
        if (!autoRotate) return;
        int type;
        if (rotation <= 30 || rotation >= 330) {
            type = 0;
        } else if (rotation >= 240 && rotation <= 300) {
            type = 1;
        } else if (rotation >= 60 && rotation <= 120) {
            type = 2;
        } else {
            return;
        }
        if (type == mScreenType) return;
        mScreenType = type;
        if (type == 0) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (type == 1) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void releaseListener() {
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
            mOrientationEventListener = null;
        }
    }
}
