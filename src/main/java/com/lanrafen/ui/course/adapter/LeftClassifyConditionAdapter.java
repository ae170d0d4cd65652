/*
 * Lists top-level Classify items as single TextView rows and styles the one matching
 * currentClassify as chosen. LeftPublisherConditionAdapter calls markChosen too, so both left-hand
 * lists look alike. setCurrentClassify redraws every row so that the previous choice loses its
 * style.
 */
package com.lanrafen.ui.course.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.bean.Classify;

import java.util.ArrayList;

/**
 * Left-hand list of top-level classifications; the current one is drawn bold on a grey ground.
 */
public class LeftClassifyConditionAdapter extends BaseQuickAdapter<Classify, BaseViewHolder> {

    private Classify currentClassify;

    public LeftClassifyConditionAdapter() {
        super(R.layout.cell_course_condition_textview, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, Classify item) {
        // The root of the row layout must itself be a TextView, or this cast fails.
        TextView textView = (TextView) helper.itemView;
        textView.setText(item.getName());
        // Compared by reference, so only the same object passed to setCurrentClassify is marked,
        // not an equal copy from a reload.
        markChosen(textView, item == currentClassify);
    }

    /**
     * Same look as CourseConditionAdapter's chosen and plain rows.
     */
    static void markChosen(TextView textView, boolean chosen) {
        if (chosen) {
            textView.setTextColor(textView.getResources().getColor(R.color.md_black));
            textView.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            textView.setBackground(textView.getResources().getDrawable(R.drawable.bg_radius_grey_deep));
        } else {
            textView.setTextColor(textView.getResources().getColor(R.color.paint_black));
            textView.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            // Both branches set colour, typeface and background, because rows are recycled and
            // would otherwise keep an earlier row's chosen style.
            textView.setBackground(null);
        }
    }

    public Classify getCurrentClassify() {
        return currentClassify;
    }

    public void setCurrentClassify(Classify currentClassify) {
        this.currentClassify = currentClassify;
        notifyDataSetChanged();
    }
}
