package com.lanrafen.cibn;

import android.content.Context;
import android.util.AttributeSet;

import com.lanrafen.cibn.listener.TbCIBNVideoCallBack;

/**
 * The player of TbCibnPlayActivity: the CustomCIBNVideoPlayer whose events go to a
 * TbCIBNVideoCallBack. Being a CustomCIBNVideoPlayer, it also serves CibnPlayActivity, which binds
 * the same layout.
 */
public class MyCIBNVideoPlayer extends CustomCIBNVideoPlayer {

    public MyCIBNVideoPlayer(Context context) {
        super(context);
    }

    public MyCIBNVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCIBNVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoAllCallBack(TbCIBNVideoCallBack callBack) {
        mVideoAllCallBack = callBack;
    }
}
