/*
 * Shows a recording button, a playback toggle, the frame's display text and its score, anchored
 * below a frame view. A tap on the button reports start and arms a 15-second timer; a second tap
 * or the timer resets the icon, dismisses the popup, and reports stop then result to the listener.
 * The playback toggle reads the icon currently shown to decide whether to ask the listener to play
 * or to report stop. The score is looked up by id among the lesson's stored frames.
 */
package com.lanrafen.ui.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.bean.Frame;
import com.lanrafen.data.LessonData;
import com.lanrafen.ui.widget.FrameView2;

import java.util.List;

public class AudioResultPopupWindow extends PopupWindow {

    @BindView(R.id.start2)
    ImageView start2;
    @BindView(R.id.playBack)
    ImageView playBack;
    @BindView(R.id.outputResultView)
    LinearLayout outputResultView;
    @BindView(R.id.scoreView)
    TextView scoreView;
    @BindView(R.id.displayText)
    TextView displayText;

    private String mFrameId;
    private String mLessonId;

    private final Context mContext;
    private AudioResultPopupWindow.OnRecordListener mListener;
    private Frame mFrame;
    private boolean mRecording;

    /**
     * Same volume-to-icon mapping as the input popup. Values outside 0–50 show record_6, the idle
     * icon.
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

        start2.setImageResource(mipmap);
    }

    /**
     * Returns the frame last passed to setFrame, or null before any call.
     */
    public Frame getFrame(){
        return mFrame;
    }

    /**
     * true shows the off icon and false the on icon; playBack() reads this icon to choose its
     * branch, so this call sets what the next tap does.
     */
    public void setPlayback(boolean play){
        if (play){
            playBack.setImageResource(R.mipmap.ic_woluyin_off);
        }else {
            playBack.setImageResource(R.mipmap.ic_woluyin_on);
        }
    }


    public AudioResultPopupWindow(@NonNull Context context) {
        super(context);

        mContext = context;
        initView(context);
    }

    private void initView(@NonNull Context context) {
        View mContentView = LayoutInflater.from(context).inflate(R.layout.pop_result_audio, null);
        // Measured with unspecified size so showAtLocation can use the content's size before the
        // popup is shown.
        mContentView.measure(0, 0);
        setContentView(mContentView);
        ButterKnife.bind(this, mContentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // The colour has a zero alpha byte, so the background is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0xffffff));
        backgroundAlpha(context, 1.0f);

        // This only cancels the timer; stop and result are reported by start() or the timer, not
        // by an outside-touch dismiss.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                start2.removeCallbacks(audioRunnable);
            }
        });
    }

    /**
     * Posted when recording starts and runs after 15000 ms. It resets the state and icon to idle
     * before dismissing, so a later start() begins a new recording. Stop is reported before result.
     */
    private Runnable audioRunnable = new Runnable() {
        @Override
        public void run() {
            mRecording = false;
            start2.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.record_6));
            dismiss();
            if (mListener != null) {
                mListener.onAudioStop();
                mListener.onAudioResult();
            }
        }
    };

    /**
     * 开始录音
     */
    @OnClick(R.id.start2)
    public void start(View v) {
            // mRecording holds the recording state. The timer is scheduled even when no listener
            // is set.
            if (!mRecording) {
                mRecording = true;
                if (mListener != null) {
                    mListener.onAudioStart();
                }
                start2.postDelayed(audioRunnable, 15000);
            } else {
                // Cancelling first keeps the timer from reporting stop and result a second time.
                start2.removeCallbacks(audioRunnable);
                mRecording = false;
                start2.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.record_6));
                dismiss();
                if (mListener != null) {
                    mListener.onAudioStop();
                    mListener.onAudioResult();
                }
            }
    }

    /**
     * Nothing happens without a listener, and the icon stays as it is.
     */
    @OnClick(R.id.playBack)
    public void playBack(){
        if (mListener != null) {
            // The shown icon is the toggle state: its constant state is compared with that of a
            // freshly loaded on icon. If it matches, ask the listener to play and switch to off;
            // otherwise switch to on and report stop.
            Drawable.ConstantState state = playBack.getDrawable().getCurrent().getConstantState();

            if (state.equals(mContext.getDrawable(R.mipmap.ic_woluyin_on).getConstantState())) {
                mListener.playBack();
                playBack.setImageResource(R.mipmap.ic_woluyin_off);
            } else {
                playBack.setImageResource(R.mipmap.ic_woluyin_on);
                if (mListener != null){
                    mListener.onAudioStop();
                }
            }
        }
    }

    /**
     * frame must not be null, since its display text is read at once.
     */
    public void setFrame(Frame frame) {
        mFrame = frame;
        displayText.setText(frame.getDisplayText());
    }

    public void refreshScore(String lessonId, String frameId) {
        mLessonId = lessonId;
        mFrameId = frameId;

        // Every frame whose object id matches sets the score, so with duplicate ids the last match
        // wins; with no match the score text is left unchanged. frameId must not be null.
        List<Frame> frames = LessonData.getFrames(lessonId);
        if (!frames.isEmpty()){
            for (Frame frame : frames) {

                String objectId = frame.getObjectId();
                if (frameId.equals(objectId)){
                    int score = frame.getScore();
                    setScore(score);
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

    private int getLeft(int width, FrameView2 frameView) {
        // Centres the content over the frame horizontally: left 0, right 400 and width 100 give 0
        // + 200 − 50 = 150.
        int popContentWidth = width;
        int frameLeft = frameView.getLeft();
        int frameRight = frameView.getRight();
        int frameWidth = frameRight - frameLeft;
        int marginLeft = frameWidth / 2 - popContentWidth / 2;
        return frameLeft + marginLeft;
    }

    private int getTop(FrameView2 frameView) {
        int height = getContentView().getMeasuredHeight();
        // Subtracts 270 after adding the measured height: a bottom of 800 with a height of 300
        // gives y = 830.
        return frameView.getBottom() + height - 270;
    }

    public void setScore(int score) {
        // Appends 分 to the number, so 85 shows as 85分.
        scoreView.setText(score + "分");
    }


    public interface OnRecordListener {
        void onAudioStart();

        void onAudioResult();

        void onAudioStop();

        void playBack();
    }

    public void setOnRecordListener(AudioResultPopupWindow.OnRecordListener listener) {
        mListener = listener;
    }

}
