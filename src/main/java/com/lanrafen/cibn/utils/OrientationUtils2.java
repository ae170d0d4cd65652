/*
 * Restricts OrientationUtils to a MyCIBNVideoPlayer; all rotation handling is inherited from the
 * parent unchanged.
 */
package com.lanrafen.cibn.utils;

import android.app.Activity;

import com.lanrafen.cibn.MyCIBNVideoPlayer;

/**
 * OrientationUtils for MyCIBNVideoPlayer (TbCibnPlayActivity).
 */
public class OrientationUtils2 extends OrientationUtils {

    public OrientationUtils2(Activity activity, MyCIBNVideoPlayer videoPlayer) {
        super(activity, videoPlayer);
    }
}
