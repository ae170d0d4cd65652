/*
 * An ImageView with helpers for reading its natural height and moving it around inside a parent.
 */
package com.lanrafen.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CropFrameView2 extends ImageView {
    public CropFrameView2(Context context) {
        super(context);
    }

    public CropFrameView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMHeight() {
        // UNSPECIFIED specs let the view take its content size, so the height is known even before
        // layout.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(w, h);
        return getMeasuredHeight();
    }

    public void setLocation(int x, int y) {
        setFrame(x, y, x + getWidth(), y + getHeight());
    }

    public void moveLocation(float x, float y) {
        // The cast requires the parent to be a FrameLayout. x and y are truncated to whole pixels.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
        layoutParams.leftMargin = (int) x;
        layoutParams.topMargin = (int) y;
        setLayoutParams(layoutParams);
    }

}
