/*
 * A GridView that measures to the full height of its rows, so an enclosing scrolling parent does
 * the scrolling.
 */
package com.lanrafen.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridViewNoScroll extends GridView {

    public MyGridViewNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridViewNoScroll(Context context) {
        super(context);
    }

    public MyGridViewNoScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure with the largest possible height so all rows show and the grid never scrolls
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
        // size it can carry; AT_MOST then lets the grid take only what its rows need.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
