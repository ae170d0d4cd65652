package com.lanrafen.cibn.listener;

/**
 * player状态回调
 */

public interface TbCIBNVideoCallBack {

    /**
     * 点击了开始按钮
     */
    void onClickStartIcon(String url, String title, Object... objects);

    /**
     * 点击了播放错误的开始按钮
     */
    void onClickStartError(String url, String title, Object... objects);

    /**
     * 点击了暂停按钮
     */
    void onClickStop(String url, String title, Object... objects);

    /**
     * 点击了全屏状态的暂停按钮
     */
    void onClickStopFullscreen(String url, String title, Object... objects);

    /**
     * 点击了开始按钮
     */
    void onClickResume(String url, String title, Object... objects);

    /**
     * 点击了全屏状态的开始按钮
     */
    void onClickResumeFullscreen(String url, String title, Object... objects);

    /**
     * 点击了空白
     */
    void onClickBlank(String url, String title, Object... objects);

    /**
     * 点击了全屏状态下的空白
     */
    void onClickBlankFullscreen(String url, String title, Object... objects);

    /**
     * 点击了进度条
     */
    void onClickSeekbar(String url, String title, Object... objects);

    /**
     * 点击了进度条在全屏状态
     */
    void onClickSeekbarFullscreen(String url, String title, Object... objects);

    /**
     * 开始prepare
     */
    void onStartPrepared(String url, String title, Object... objects);

    /**
     * PlayError
     */
    void onPlayError(String url, String title, Object... objects);

    /**
     * 点击了封面开始
     */
    void onClickStartThumb(String url, String title, Object... objects);

    /**
     * prepared
     */
    void onVideoPrepared(String url, String title, Object... objects);

    /**
     * 点击进入全屏
     */
    void onEnterFullscreen(String url, String title, Object... objects);

    /**
     * 点击退出全屏
     */
    void onQuitFullscreen(String url, String title, Object... objects);

    /**
     * 滑动调整音量
     */
    void onTouchScreenSeekVolume(String url, String title, Object... objects);

    /**
     * 滑动调整左右位置
     */
    void onTouchScreenSeekPosition(String url, String title, Object... objects);

    /**
     * 滑动调整光
     */
    void onTouchScreenSeekLight(String url, String title, Object... objects);

    /**
     * 自动播放结束
     */
    void onAutoComplete(String url, String title, Object... objects);

}
