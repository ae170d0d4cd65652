/* Stand-in for the SimpleText library (com.jaychang.st, not served here): only the members this app calls. */
package com.jaychang.st;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Styled text built in steps: all(...) selects every occurrence of a phrase, and the styling
 * calls that follow (textColor, bold, onClick) apply to that selection.
 */
public class SimpleText extends SpannableStringBuilder {
    private final List<Range> ranges = new ArrayList<>();

    private SimpleText(CharSequence text) {
        super(text);
    }

    public static SimpleText from(String text) {
        return new SimpleText(text);
    }

    /** Selects every occurrence of target (none if it does not occur). */
    public SimpleText all(String target) {
        ranges.clear();
        String text = toString();
        int start = target.isEmpty() ? -1 : text.indexOf(target);
        while (start >= 0) {
            ranges.add(new Range(start, start + target.length()));
            start = text.indexOf(target, start + target.length());
        }
        return this;
    }

    /** Colours the selection with a colour resource. */
    public SimpleText textColor(int colorRes) {
        int color = ContextCompat.getColor(Utils.getApp(), colorRes);
        for (Range range : ranges) {
            setSpan(new ForegroundColorSpan(color), range.from, range.to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SimpleText bold() {
        for (Range range : ranges) {
            setSpan(new StyleSpan(Typeface.BOLD), range.from, range.to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** Makes the selection tappable in textView; a tap calls listener with the tapped range. */
    public SimpleText onClick(TextView textView, OnTextClickListener listener) {
        for (Range range : ranges) {
            setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClicked(subSequence(range.from, range.to), range, null);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // keeps the colour and weight given by textColor/bold
                }
            }, range.from, range.to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public static class Range {
        public final int from;
        public final int to;

        Range(int from, int to) {
            this.from = from;
            this.to = to;
        }
    }

    public interface OnTextClickListener {
        void onClicked(CharSequence text, Range range, Object tag);
    }
}
