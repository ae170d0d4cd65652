package com.lanrafen.ui.widget;

import android.content.Context;
import android.view.View;

import com.lanrafen.R;
import com.lanrafen.bean.Frame;

/**
 * Clickable area of one frame over a book page. The background shows a hint of the area when
 * hints are on, and a red border while the frame's audio plays.
 */
public class FrameView extends View {

    private final Frame frame;

    private boolean isShowHint;

    private boolean isStroke;

    public FrameView(Context context, Frame frame, OnFrameClickListener listener) {
        super(context);
        this.frame = frame;
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onFrameClick(FrameView.this);
            }
        });
    }

    public Frame getFrame() {
        return frame;
    }

    /**
     * 是否显示可点读区域提示
     */
    public void setBackgroundHint(boolean isShowHint) {
        this.isShowHint = isShowHint;
        refreshBackground();
    }

    /**
     * 正在播放的区域显示红框，停止后回到提示状态
     */
    public void setFrameViewStroke(boolean isStroke) {
        this.isStroke = isStroke;
        refreshBackground();
    }

    private void refreshBackground() {
        if (isStroke) {
            setBackgroundResource(R.drawable.shape_frame_red);
        } else if (isShowHint) {
            setBackgroundResource(R.drawable.bg_frame_hint);
        } else {
            setBackgroundResource(0);
        }
    }

    public interface OnFrameClickListener {
        void onFrameClick(FrameView frameView);
    }
}
