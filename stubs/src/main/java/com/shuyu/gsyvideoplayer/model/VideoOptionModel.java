/* Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer, not served here): only the members this app calls. */
package com.shuyu.gsyvideoplayer.model;

/** A player-kernel option; the app only declares a list of them and calls no member. */
public class VideoOptionModel {
}
