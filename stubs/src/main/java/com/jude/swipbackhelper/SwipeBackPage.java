/* Stand-in for the SwipeBackHelper 3.x library (com.jude, not served here): only the members this app calls. */
package com.jude.swipbackhelper;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;

/**
 * Swipe-back for one activity: a drag that starts at the left edge moves the content with the
 * finger, and letting go past a third of the width finishes the activity.
 */
public class SwipeBackPage {
    private final Activity activity;
    private boolean enable = true;
    private boolean dragging;
    private float downX;

    SwipeBackPage(Activity activity) {
        this.activity = activity;
        Window window = activity.getWindow();
        window.setCallback(new WindowCallbackWrapper(window.getCallback()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                return onTouch(event) || super.dispatchTouchEvent(event);
            }
        });
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    private boolean onTouch(MotionEvent event) {
        View content = activity.findViewById(android.R.id.content);
        if (!enable || content == null) {
            return false;
        }
        float edge = 24 * activity.getResources().getDisplayMetrics().density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                dragging = downX < edge;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    content.setTranslationX(Math.max(0, event.getRawX() - downX));
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && content.getTranslationX() > content.getWidth() / 3f) {
                    activity.finish();
                } else {
                    content.animate().translationX(0).start();
                }
                return true;
            default:
                return false;
        }
    }
}
