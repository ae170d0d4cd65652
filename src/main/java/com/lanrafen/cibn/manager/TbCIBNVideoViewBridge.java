/*
 * Declares the calls a bridge offers around a CIBNVideoView: preparing content by content id and
 * child id (with a cache flag), start, pause, stop and release, position, duration and buffering
 * queries, and settable slots for the player, its CIBNPlayerListener, two
 * TbCIBNMediaPlayerListener slots, a play tag, a play position and the video size.
 */
package com.lanrafen.cibn.manager;

import cn.braletor.paysdk.CIBNVideoView;
import cn.braletor.paysdk.Listener.CIBNPlayerListener;

import com.lanrafen.cibn.listener.TbCIBNMediaPlayerListener;

/**
 * 对播放外部逻辑的代理控制
 */

public interface TbCIBNVideoViewBridge {

    //to prepare the current播放
    void prepare(String contentId, String childId, boolean cache);

    //to pause the current state
    void pause();

    //to start the current state
    void start();

    //to stop the current state
    void stop();

    //to Release the mediaplayer
    void releaseMediaPlayer();

    //检查是否播放
    boolean isPlaying();

    //获取当前播放位置
    long getCurrentPosition();

    //获取视频时常
    long getDuration();

    //跳到当前播放位置
    void seekTo(long time);


    int getBufferedPercentage();

    int getLastState();

    void setLastState(int lastState);


    /**
     * The CIBNVideoView is both returned and replaced through the bridge, so the player object can
     * be swapped.
     */
    CIBNVideoView getPlayer();

    void setPlayer(CIBNVideoView player);

    void setCIBNPlayerListener(CIBNPlayerListener listener);

    CIBNPlayerListener getCIBNPlayerListener();

    /**
     * A current and a last TbCIBNMediaPlayerListener are declared separately; listener() and
     * lastListener() return those types.
     */
    void setListener(TbCIBNMediaPlayerListener listener);

    int getCurrentVideoWidth();

    int getCurrentVideoHeight();

    void setCurrentVideoWidth(int currentVideoWidth);

    void setCurrentVideoHeight(int currentVideoHeight);

    void setLastListener(TbCIBNMediaPlayerListener listener);

    String getPlayTag();

    void setPlayTag(String tag);

    int getPlayPosition();

    void setPlayPosition(int position);

    TbCIBNMediaPlayerListener listener();

    TbCIBNMediaPlayerListener lastListener();

    long getNetSpeed();

    int getRotateInfoFlag();

    void playerDestroy();
}
