/*
 * Reports when the app comes to the front or goes to the back by counting started activities in
 * one lifecycle callback registered on the Application. register stores the listener and installs
 * the callback. The callback raises onFront when the count goes from zero to one and onBack when
 * it falls back to zero. The count lives inside the callback object, so every activity feeds one
 * shared total.
 */
package com.lanrafen.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 应用前后台切换监听：统计已启动（started）的 Activity，0 -> 1 为回到前台，1 -> 0 为进入后台。
 */
public class AppFrontBackHelper {

    private OnAppStatusListener mOnAppStatusListener;

    public void register(Application application, OnAppStatusListener listener) {
        mOnAppStatusListener = listener;
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    private final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // 打开的 Activity 数量统计
        private int activityStartCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityStartCount++;
            // Only the step from 0 to 1 fires, so moving between activities (the next one starts
            // before the previous one stops) keeps the count at one or more and raises nothing.
            if (activityStartCount == 1 && mOnAppStatusListener != null) {
                mOnAppStatusListener.onFront();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Example: A starts (1), B starts (2), A stops (1), so no event; then B stops (0) and
            // onBack fires.
            activityStartCount--;
            if (activityStartCount == 0 && mOnAppStatusListener != null) {
                mOnAppStatusListener.onBack();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }
}
