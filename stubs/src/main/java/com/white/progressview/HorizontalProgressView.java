/* Stand-in for the HorizontalProgressView library (com.white.progressview, not served here): only the members this app calls. */
package com.white.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A horizontal bar (0..max) that draws its reached part, the rest of the track and the percentage. */
public class HorizontalProgressView extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        // The library's own XML attributes for colours, bar height and text are not read here; the
        // colours and text size are fixed in this code. The setMax(100) call also overrides any
        // android:max given in the layout.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (paint.getTextSize() * 1.6f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        String text = getProgress() * 100 / Math.max(1, getMax()) + "%";
        float textWidth = paint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight() - textWidth - 8;
        float centerY = getHeight() / 2f;
        float half = Math.max(2f, paint.getTextSize() / 5);
        float reached = left + (right - left) * getProgress() / Math.max(1, getMax());
        paint.setColor(Color.LTGRAY);
        bar.set(left, centerY - half, right, centerY + half);
        canvas.drawRoundRect(bar, half, half, paint);
        paint.setColor(Color.rgb(0x42, 0x85, 0xF4));
        bar.set(left, centerY - half, reached, centerY + half);
        canvas.drawRoundRect(bar, half, half, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(text, right + 8, centerY - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
