/*
 * Shows a small recording button anchored below a frame view, positioned from its layout's
 * measured size. The first tap reports start to the listener and arms a 7-second timer; a second
 * tap or the timer dismisses the popup. Dismissal cancels the timer and reports stop. While
 * recording, callers feed volume levels to refreshVolume to swap the button icon.
 */
package com.lanrafen.ui.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.ui.widget.FrameView2;

public class AudioInputPopupWindow extends PopupWindow {
    private static final String TAG = "AudioInputPopupWindow";

    @BindView(R.id.start1)
    ImageView start1;

    private final Context mContext;
    private OnRecordListener mListener;
    private boolean mRecording;

    /**
     * Maps volume to one of six icons in bands of ten: 0–10 gives record_1 and 11–20 gives
     * record_2, up to 41–50 for record_5; negative values or anything above 50 give record_6. For
     * example, 27 falls in the third band and shows record_3.
     */
    public void refreshVolume(int volume) {

        int mipmap = 0;
        if (volume >= 0 && volume <= 10) {
            mipmap = R.mipmap.record_1;
        } else if (volume > 10 && volume <= 20) {
            mipmap = R.mipmap.record_2;
        } else if (volume > 20 && volume <= 30) {
            mipmap = R.mipmap.record_3;
        } else if (volume > 30 && volume <= 40) {
            mipmap = R.mipmap.record_4;
        } else if (volume > 40 && volume <= 50) {
            mipmap = R.mipmap.record_5;
        }else {
            mipmap = R.mipmap.record_6;
        }

        start1.setImageResource(mipmap);
    }

    public AudioInputPopupWindow(@NonNull Context context) {
        super(context);

        mContext = context;
        initView(context);
    }

    private void initView(@NonNull Context context) {
        View mContentView = LayoutInflater.from(context).inflate(R.layout.pop_play_audio, null);
        // Measuring with zero specs (unspecified size) fills in the measured width and height that
        // showAtLocation uses to place the popup before it is shown.
        mContentView.measure(0, 0);
        setContentView(mContentView);
        ButterKnife.bind(this, mContentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // 0xffffff has a zero alpha byte, so this background is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0xffffff));
        backgroundAlpha(context, 1.0f);

        // Runs on every dismissal, whether from a tap, the timer or an outside touch, so a pending
        // timer cannot fire after close and stop is reported each time.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                start1.removeCallbacks(audioRunnable);
                if (mListener != null) {
                    mListener.onAudioStop();
                }
            }
        });
    }

    private Runnable audioRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    /**
     * 开始录音
     */
    @OnClick(R.id.start1)
    public void start(View v) {
        // Without a listener the tap does nothing and does not start the timer.
        if (mListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.start1) {
            if (mListener != null) {
                // The first click starts recording; any later click closes the popup, whatever
                // icon refreshVolume has shown.
                if (!mRecording) {
                    mRecording = true;
                    if (mListener != null) {
                        mListener.onAudioStart();
                    }
                    start1.postDelayed(audioRunnable, 7000);
                } else {
                    dismiss();
                }
            }
        }
    }


    public void backgroundAlpha(Context context, float bgAlpha) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void showAtLocation(FrameView2 frameView) {
        showAtLocation(frameView, Gravity.TOP | Gravity.LEFT, getLeft(getContentView().getMeasuredWidth(), frameView), getTop(frameView));
    }

    /**
     * Horizontal offset that centres the content over the frame: with left 100, right 500 and
     * width 200, the margin is 200 − 100 = 100 and the result is 200. Content wider than the frame
     * gives a negative margin.
     */
    private int getLeft(int width, FrameView2 frameView) {
        int popContentWidth = width;
        int frameLeft = frameView.getLeft();
        int frameRight = frameView.getRight();
        int frameWidth = frameRight - frameLeft;
        int marginLeft = frameWidth / 2 - popContentWidth / 2;
        return frameLeft + marginLeft;
    }

    private int getTop(FrameView2 frameView) {
        int height = getContentView().getMeasuredHeight();
        // Adds the measured height and subtracts 50: a bottom of 600 with a height of 120 gives y
        // = 670.
        return frameView.getBottom() + height - 50;
    }


    public interface OnRecordListener {
        void onAudioStart();

        void onAudioResult();

        void onAudioStop();
    }

    public void setOnRecordListener(OnRecordListener listener) {
        mListener = listener;
    }
}
