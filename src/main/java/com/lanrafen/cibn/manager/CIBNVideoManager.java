/*
 * Lazily created singleton that passes playback commands straight to one CIBNVideoView and hands
 * the view a CIBNPlayerListener. Every command and query checks that a view is set and otherwise
 * does nothing, or returns false or 0. The state members of the bridge, such as tag, position,
 * size, last state and media listeners, keep nothing here. Setters ignore their value, and getters
 * return 0 or null.
 */
package com.lanrafen.cibn.manager;

import cn.braletor.paysdk.CIBNVideoView;
import cn.braletor.paysdk.Listener.CIBNPlayerListener;

import com.lanrafen.cibn.listener.CIBNMediaPlayerListener;

/**
 * 多个CIBNVideoPlayerController之间切换的管理类，全局变量播放相关状态的管理者
 */

public class CIBNVideoManager implements CIBNVideoViewBridge {

    private CIBNPlayerListener mListener;
    private CIBNVideoView mVideoPlayer;

    private static CIBNVideoManager sInstance;

    private CIBNVideoManager() {
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized CIBNVideoManager instance() {
        if (sInstance == null) {
            sInstance = new CIBNVideoManager();
        }
        return sInstance;
    }

    @Override
    public CIBNVideoView getPlayer() {
        return mVideoPlayer;
    }

    /**
     * The stored CIBNPlayerListener is not applied to the new view here; call
     * setCIBNPlayerListener after setPlayer for it to take effect.
     */
    @Override
    public void setPlayer(CIBNVideoView controller) {
        mVideoPlayer = controller;
    }

    /**
     * The listener is kept even with no view set, so getCIBNPlayerListener still returns it.
     */
    @Override
    public void setCIBNPlayerListener(CIBNPlayerListener listener) {
        mListener = listener;
        if (mVideoPlayer != null) {
            mVideoPlayer.setCIBNPlayerListener(listener);
        }
    }

    @Override
    public CIBNPlayerListener getCIBNPlayerListener() {
        return mListener;
    }

    /**
     * Stops and then releases the view, but keeps the reference, so later calls still go to the
     * released view.
     */
    @Override
    public void releaseMediaPlayer() {
        if (mVideoPlayer != null) {
            mVideoPlayer.stop();
            mVideoPlayer.release();
        }
    }

    @Override
    public void prepare(String contentId, String childId, boolean cache) {
        if (mVideoPlayer != null) {
            // Only hands contentId and childId to the view; cache is ignored, and nothing happens
            // while no player is set.
            mVideoPlayer.setVideoDataResource(contentId, childId);
        }
    }

    @Override
    public void playerDestroy() {
        if (mVideoPlayer != null) {
            mVideoPlayer.playerDestroy();
        }
    }


    @Override
    public void start() {
        if (mVideoPlayer != null) {
            mVideoPlayer.start();
        }
    }

    @Override
    public void stop() {
        if (mVideoPlayer != null) {
            mVideoPlayer.stop();
        }
    }

    @Override
    public void pause() {
        if (mVideoPlayer != null) {
            mVideoPlayer.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        if (mVideoPlayer != null) {
            return mVideoPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public void seekTo(long time) {
        if (mVideoPlayer != null) {
            mVideoPlayer.seekTo(time);
        }
    }

    @Override
    public long getCurrentPosition() {
        if (mVideoPlayer != null) {
            return mVideoPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (mVideoPlayer != null) {
            return mVideoPlayer.getDuration();
        }
        return 0;
    }


    @Override
    public int getBufferedPercentage() {
        return 0;
    }

    /**
     * Like the other state setters here, this discards its value.
     */
    @Override
    public void setLastState(int lastState) {

    }

    @Override
    public void setListener(CIBNMediaPlayerListener listener) {

    }

    @Override
    public int getLastState() {
        return 0;
    }

    @Override
    public int getCurrentVideoWidth() {
        return 0;
    }

    @Override
    public int getCurrentVideoHeight() {
        return 0;
    }

    @Override
    public void setCurrentVideoWidth(int currentVideoWidth) {

    }

    @Override
    public void setCurrentVideoHeight(int currentVideoHeight) {

    }

    @Override
    public void setLastListener(CIBNMediaPlayerListener listener) {

    }

    @Override
    public String getPlayTag() {
        // Returns null, where the base manager returns an empty string after a release.
        return null;
    }

    @Override
    public void setPlayTag(String tag) {

    }

    @Override
    public int getPlayPosition() {
        return 0;
    }

    @Override
    public void setPlayPosition(int position) {

    }

    @Override
    public CIBNMediaPlayerListener listener() {
        return null;
    }

    @Override
    public CIBNMediaPlayerListener lastListener() {
        return null;
    }

    @Override
    public long getNetSpeed() {
        return 0;
    }

    @Override
    public int getRotateInfoFlag() {
        return 0;
    }

}
