package com.lanrafen.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that fades and shrinks pages as they are swiped.
 */
public class ReadViewPager extends ViewPager {

    public ReadViewPager(Context context) {
        super(context);
    }

    /**
     * Only the XML constructor installs the transformer. A pager built with the one-argument
     * constructor uses the default slide until setAnimation() is called.
     */
    public ReadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        setAnimation();
    }

    public void setAnimation() {

        // true draws pages in reverse order, so the page entering from the right is drawn beneath
        // the current one while it scales up.
        setPageTransformer(true, new ViewPager.PageTransformer() {

            private static final float MIN_SCALE = 0.75f;

            @Override
            public void transformPage(View view, float position) {
                int pageWidth = view.getWidth();
                int pageHeight = view.getHeight();

                // position is the page offset in page widths: 0 is centred, -1 is one page left,
                // and 1 is one page right.
                if (position < -1) { // [-Infinity,-1)
                    // This page is way off-screen to the left.
                    view.setAlpha(0);

                } else if (position <= 0) { // [-1,0]
                    // Use the default slide transition when
                    // moving to the left page
                    view.setAlpha(1);
                    // Resets values a page may still hold from when it sat on the right side.
                    view.setTranslationX(0);
                    view.setScaleX(1);
                    view.setScaleY(1);

                } else if (position <= 1) { // (0,1]
                    // Fade the page out.
                    view.setAlpha(1 - position);

                    // Counteract the default slide transition
                    view.setTranslationX(pageWidth * -position);

                    // Scale the page down (between MIN_SCALE and 1)
                    float scaleFactor = MIN_SCALE
                            + (1 - MIN_SCALE) * (1 - Math.abs(position));
                    // Scale moves linearly from 1 at position 0 to MIN_SCALE at position 1. For
                    // example, position 0.5 gives 0.75 + 0.25 * 0.5 = 0.875.
                    view.setScaleX(scaleFactor);
                    view.setScaleY(scaleFactor);

                } else { // (1,+Infinity]
                    // This page is way off-screen to the right.
                    view.setAlpha(0);
                }

            }
        });

    }
}
