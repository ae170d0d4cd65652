package com.lanrafen.cibn.listener;

/**
 * CIBNplayer回调
 */

public interface TbCIBNMediaPlayerListener {

    /**
     * Called on the main thread once the player reports it is ready.
     */
    void onPrepared();

    void onAutoCompletion();

    void onCompletion();

    /**
     * percent is the buffered share of the media, from 0 to 100.
     */
    void onBufferingUpdate(int percent);

    void onSeekComplete();

    /**
     * The buffer timeout passes its code as a string in both arguments.
     */
    void onError(String framework_err, String impl_err);

    void onInfo(int what, int extra);

    void onVideoSizeChanged();

    void onBackFullscreen();

    void onVideoResume();

    void onVideoResume(boolean seek);

    void onVideoPause();
}
