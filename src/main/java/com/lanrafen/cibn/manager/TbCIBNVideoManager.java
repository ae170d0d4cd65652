/*
 * A process-wide singleton that implements TbCIBNVideoViewBridge by forwarding playback calls to
 * one CIBNVideoView supplied through setPlayer. Each forwarding method does nothing, or returns 0
 * or false, while no player is set. The remaining bridge members return null or 0 and ignore their
 * arguments.
 */
package com.lanrafen.cibn.manager;

import cn.braletor.paysdk.CIBNVideoView;
import cn.braletor.paysdk.Listener.CIBNPlayerListener;

import com.lanrafen.cibn.listener.TbCIBNMediaPlayerListener;

/**
 * 视频控件管理器
 */
public class TbCIBNVideoManager implements TbCIBNVideoViewBridge {

    /**
     * Created lazily in instance(); the synchronized method makes concurrent first calls share one
     * instance.
     */
    private static TbCIBNVideoManager sInstance;

    /**
     * setPlayer only swaps this reference, so the listener stored earlier is not applied to a
     * newly set player.
     */
    private CIBNVideoView mVideoPlayer;

    private CIBNPlayerListener mListener;

    private TbCIBNVideoManager() {
    }

    public static synchronized TbCIBNVideoManager instance() {
        if (sInstance == null) {
            sInstance = new TbCIBNVideoManager();
        }
        return sInstance;
    }

    @Override
    public CIBNVideoView getPlayer() {
        return mVideoPlayer;
    }

    @Override
    public void setPlayer(CIBNVideoView player) {
        mVideoPlayer = player;
    }

    @Override
    public void setCIBNPlayerListener(CIBNPlayerListener listener) {
        // The listener is stored even when no player is set, but it only reaches a player that
        // already exists, so setPlayer must come before this call.
        mListener = listener;
        if(null != mVideoPlayer){
            mVideoPlayer.setCIBNPlayerListener(listener);
        }
    }

    @Override
    public CIBNPlayerListener getCIBNPlayerListener() {
        return mListener;
    }

    @Override
    public TbCIBNMediaPlayerListener lastListener() {
        return null;
    }

    @Override
    public void setLastListener(TbCIBNMediaPlayerListener tbCIBNMediaPlayerListener){

    }

    @Override
    public TbCIBNMediaPlayerListener listener() {
        return null;
    }

    @Override
    public void setListener(TbCIBNMediaPlayerListener tbCIBNMediaPlayerListener){

    }

    @Override
    public void releaseMediaPlayer() {
        if(null != mVideoPlayer) {
            // Stops the player before releasing it; with no player set, nothing happens.
            mVideoPlayer.stop();
            mVideoPlayer.release();
        }
    }

    @Override
    public void prepare(String contentId, String childId, final boolean cache) {
        // Only the two ids reach the player; the cache flag is not used.
        if(null != mVideoPlayer) {
            mVideoPlayer.setVideoDataResource(contentId, childId);
        }
    }

    @Override
    public void playerDestroy() {
        if(null != mVideoPlayer) {
            mVideoPlayer.playerDestroy();
        }
    }

    @Override
    public int getLastState() {
        return 0;
    }

    @Override
    public void setLastState(int state){

    }

    @Override
    public long getNetSpeed() {
        return 0;
    }

    @Override
    public void start() {
        if(null != mVideoPlayer) {
            mVideoPlayer.start();
        }
    }

    @Override
    public void stop() {
        if(null != mVideoPlayer) {
            mVideoPlayer.stop();
        }
    }

    @Override
    public void pause() {
        if(null != mVideoPlayer) {
            mVideoPlayer.pause();
        }
    }

    @Override
    public long getCurrentPosition() {
        // Returns 0 without a player, and getCurrentPositionWhenPlaying then falls back to the
        // view's saved position.
        if(null != mVideoPlayer) {
            return mVideoPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if(null != mVideoPlayer) {
            return mVideoPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public void seekTo(long time) {
        if(null != mVideoPlayer) {
            mVideoPlayer.seekTo(time);
        }
    }

    @Override
    public boolean isPlaying() {
        // Reports false when no player is set.
        if(null != mVideoPlayer) {
            return mVideoPlayer.isPlaying();
        }
        return false;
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
    public int getBufferedPercentage() {
        return 0;
    }

    @Override
    public void setCurrentVideoWidth(int videoWidth) {
    }

    @Override
    public void setCurrentVideoHeight(int videoHeight) {
    }

    @Override
    public String getPlayTag(){
        return null;
    }

    @Override
    public void setPlayTag(String playTag){

    }

    @Override
    public int getPlayPosition(){
        return 0;
    }

    @Override
    public void setPlayPosition(int playPosition){

    }

    @Override
    public int getRotateInfoFlag(){
        return 0;
    }
}
