/*
 * Only sets the handwriting layout, turns off swipe-back for this page and calls the inherited
 * setBack(); it keeps no state of its own.
 */
package com.lanrafen.ui.activity;

import android.os.Bundle;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.lanrafen.R;

/**
 * 手写板
 */
public class HandWritingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hand_writing);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        setBack();
    }
}
