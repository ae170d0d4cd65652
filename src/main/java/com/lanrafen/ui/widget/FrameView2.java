/*
 * A plain view acting as a selectable frame: its background is switched between a few drawables
 * and a transparent color, and taps and long presses are forwarded to one listener along with the
 * frame itself. The paint is set up in the constructor, but onDraw only defers to View.
 */
package com.lanrafen.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.lanrafen.R;

public class FrameView2 extends View {

    private boolean isShow = true;

    /**
     * Last color passed to setBackgroundColor(BgColor); null until then, and setBlueBg does not
     * change it.
     */
    private BgColor curColor;

    private final Context mContext;

    private Paint paint;

    private OnFrameClickListener mListener;

    public FrameView2(Context context) {
        super(context);
        this.mContext = context;
        initPaint();
        setOnClickListener(clickListener);
        setOnLongClickListener(longClickListener);
    }


    public Context getFrameViewContext() {
        return super.getContext();
    }


    /**
     * Resource 0 removes the background.
     */
    public void setBlueBg(boolean isBlue) {
        if (isBlue) {
            setBackgroundResource(R.drawable.bg_frame_hint);
        } else {
            setBackgroundResource(0);

        }
    }

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener != null)
                mListener.onFrameClick(FrameView2.this);
        }
    };

    /*long click listener*/
    private OnLongClickListener longClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (mListener != null)
                mListener.onFrameLongClick(FrameView2.this);
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    };


    public enum BgColor {
        RED,
        BLUE,
        WHITE,
    }

    public BgColor getCurColor() {
        return curColor;
    }


    public void setBackgroundColor(BgColor color) {
        switch (color) {
            case RED:
                setBackgroundResource(R.drawable.shape_frame_red);
                break;
            case BLUE:
                setBackgroundResource(R.drawable.bg_frame_hint);
                break;
            case WHITE:
                // Color.TRANSPARENT is an int, so this calls View's own setBackgroundColor(int),
                // not this method again.
                setBackgroundColor(Color.TRANSPARENT);
                break;
        }
        curColor = color;
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStyle(Paint.Style.FILL);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * frame listener
     */
    public void setOnFrameClickListener(OnFrameClickListener listener) {
        this.mListener = listener;
    }


    /**
     * frame click interface
     */
    public interface OnFrameClickListener {

        void onFrameClick(FrameView2 cf);

        void onFrameLongClick(FrameView2 cf);

    }


}
