/*
 * Callback that reports progress, secondary progress, current position and duration as ints.
 */
package com.lanrafen.cibn.listener;

/**
 * 视频进度回调
 */

public interface CIBNVideoProgressListener {


    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
