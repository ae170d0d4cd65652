/*
 * A bottom bar built from an inflated layout whose first four children under ll_bottom become
 * tabs. A tab tap only reports its index, 0 to 3, to the listener; the highlight changes when the
 * caller passes an index to setSelectedItemId, which colors that tab blue and the rest black.
 */
package com.lanrafen.ui.widget;

import android.content.Context;
import android.graphics.drawable.VectorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrafen.R;

import java.util.ArrayList;
import java.util.List;

public class MyBottomNavigationView extends LinearLayout {

    /**
     * Null until set; taps are ignored while it is null.
     */
    OnNavigationItemSelectedListener mSelectedListener;

    List<LinearLayout> bottomViewList = new ArrayList<>();

    public MyBottomNavigationView(Context context) {
        super(context);
        initView();
    }

    public MyBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_main_bottom, this);

        // ll_bottom must hold at least four LinearLayout children, or the cast or the click setup
        // fails.
        LinearLayout ll_bottom = view.findViewById(R.id.ll_bottom);

        for (int i = 0; i < 4; i++) {
            LinearLayout child = (LinearLayout) ll_bottom.getChildAt(i);
            // Copied into an effectively final local so the lambda reports this tab's index.
            int finalI = i;
            child.setOnClickListener(view1 -> {
                if (mSelectedListener != null) {
                    mSelectedListener.onNavigationItemSelected(finalI);
                }
            });
            bottomViewList.add(child);
        }
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener selectedListener) {
        this.mSelectedListener = selectedListener;
    }

    /**
     * An index outside 0 to 3, such as -1, leaves every tab unselected.
     */
    public void setSelectedItemId(int i) {
        for (int j = 0; j < bottomViewList.size(); j++) {
            LinearLayout linearLayout = bottomViewList.get(j);
            if (i == j) {
                setItemSelectStyle(linearLayout);
            } else {
                setItemUnSelectStyle(linearLayout);
            }
        }
    }

    /**
     * Styles only direct TextView and ImageView children; each image must hold a VectorDrawable,
     * as the drawable is cast before tinting.
     */
    private void setItemSelectStyle(LinearLayout linearLayout) {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View childAt = linearLayout.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                // Both styles use 13sp, so selection changes only the colors.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setTextColor(getResources().getColor(R.color.common_blue));
            } else if (childAt instanceof ImageView) {
                ImageView iv = (ImageView) childAt;
                VectorDrawable drawable = (VectorDrawable) iv.getDrawable();
                drawable.setTint(getResources().getColor(R.color.common_blue));
            }
        }
    }

    /**
     * Mirror of setItemSelectStyle using the text_color_black color.
     */
    private void setItemUnSelectStyle(LinearLayout linearLayout) {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View childAt = linearLayout.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setTextColor(getResources().getColor(R.color.text_color_black));
            } else if (childAt instanceof ImageView) {
                ImageView iv = (ImageView) childAt;
                VectorDrawable drawable = (VectorDrawable) iv.getDrawable();
                drawable.setTint(getResources().getColor(R.color.text_color_black));
            }
        }
    }

    public interface OnNavigationItemSelectedListener {
        void onNavigationItemSelected(int id);
    }

}
