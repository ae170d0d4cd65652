/* Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer, not served here): only the members this app calls. */
package com.shuyu.gsyvideoplayer.player;

/** A player kernel: frees its decoder, mutes or unmutes. */
public interface IPlayerManager {
    void release();

    void setNeedMute(boolean needMute);
}
