/*
 * A text view that acts as a 60-second resend countdown. startCountDown starts a Timer that ticks
 * once a second on a background thread. Each tick posts text and enabled-state updates to the
 * given activity's UI thread. The last tick stops the timer and restores the send text.
 */
package com.lanrafen.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanrafen.R;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownTextView extends AppCompatTextView {
    private final int TOTAL_COUNT = 60;
    private Activity activity;
    private CountDownTimerTask countDownTimerTask;
    private boolean enable = true;
    private Timer timer;
    private int countDownNumber = 0;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startCountDown(Activity activity) {
        this.activity = activity;
        // enable is false while a countdown runs, so repeated calls start no second timer.
        if (enable) {
            countDownNumber = TOTAL_COUNT;
            timer = new Timer();
            timer.schedule(new CountDownTimerTask(), 0, 1000);
        }
    }


    class CountDownTimerTask extends TimerTask {

        @Override
        public void run() {
            if (countDownNumber > 0) {
                // Copied because countDownNumber is decremented before the posted text update
                // runs. The first tick shows 60 and the sixtieth shows 1; the next tick finds 0
                // and ends the countdown.
                final int count = countDownNumber;
                activity.runOnUiThread(() ->
                        setText(String.format("重新获取%d秒", count)));
                countDownNumber--;
                enable = false;
            } else {
                enable = true;
                timer.cancel();
                activity.runOnUiThread(() -> {
                    setText(R.string.send_sms);
                });
            }
            activity.runOnUiThread(() -> {
                // The lambda reads the enable field when it runs on the UI thread, not when it is
                // posted.
                setEnabled(enable);
            });
        }
    }

}
