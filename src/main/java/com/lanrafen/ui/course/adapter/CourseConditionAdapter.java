/*
 * Renders a list of course filter conditions as text rows and highlights the one whose id matches
 * the current condition. The adapter starts with the first list entry selected. Calling
 * setCurrentCondition swaps the selection and redraws every row.
 */
package com.lanrafen.ui.course.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.ui.course.bean.CourseCondition;

import java.util.List;

public class CourseConditionAdapter extends BaseQuickAdapter<CourseCondition, BaseViewHolder> {

    private CourseCondition currentCondition;

    /**
     * The list must hold at least one entry, since the first one becomes the initial selection; an
     * empty list makes get(0) throw.
     */
    public CourseConditionAdapter(List<CourseCondition> conditions) {
        super(R.layout.cell_course_condition_textview, conditions);
        currentCondition = conditions.get(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCondition item) {
        TextView textView = (TextView) helper.itemView;
        textView.setText(item.getName());

        // Rows match by id rather than by object identity, so a condition built elsewhere with the
        // same id still highlights.
        if (item.getId().equals(currentCondition.getId())) {
            textView.setTextColor(helper.itemView.getResources().getColor(R.color.md_black));
            textView.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            textView.setBackground(helper.itemView.getContext().getResources().getDrawable(R.drawable.bg_radius_grey_deep));
        } else {
            textView.setTextColor(helper.itemView.getResources().getColor(R.color.paint_black));
            textView.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
            // Each branch resets the text color, typeface and background, because a reused row may
            // still carry the highlight from a condition it showed before.
            textView.setBackground(null);
        }

    }

    public void setCurrentCondition(CourseCondition currentCondition) {
        this.currentCondition = currentCondition;
        // Redraws all rows, not just two, so the old highlight is cleared wherever it was.
        notifyDataSetChanged();
    }
}
