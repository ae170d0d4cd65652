/* Stand-in for the MagicIndicator 1.7 library (net.lucode.hackware.magicindicator, not served here): only the members this app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/** A line at the bottom under the current tab, sliding between tabs as the pager scrolls. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole tab. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the tab's text only. */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = MODE_MATCH_EDGE;
    private View fromTitle;
    private View toTitle;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setColor(Color.rgb(0x42, 0x85, 0xF4));
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    @Override
    public void onPositionChanged(View fromTitle, View toTitle, float offset) {
        this.fromTitle = fromTitle;
        this.toTitle = toTitle;
        this.offset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (fromTitle == null || toTitle == null) {
            return;
        }
        float left = edge(fromTitle, true) + (edge(toTitle, true) - edge(fromTitle, true)) * offset;
        float right = edge(fromTitle, false) + (edge(toTitle, false) - edge(fromTitle, false)) * offset;
        float lineHeight = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }

    private float edge(View title, boolean left) {
        float inset = 0;
        if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            float textWidth = text.getPaint().measureText(text.getText().toString());
            inset = Math.max(0, (title.getWidth() - textWidth) / 2);
        }
        return left ? title.getLeft() + inset : title.getRight() - inset;
    }
}
