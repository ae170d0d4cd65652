/*
 * Shows CourseCondition entries as text cells in a BaseQuickAdapter list, colouring deep orange
 * the entry whose id equals the current condition's id and every other entry black. The current
 * condition comes from the constructor and can be replaced with setCurrentCondition, which redraws
 * every row.
 */
package com.lanrafen.ellaReader;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.ui.course.bean.CourseCondition;

import java.util.List;

public class EllaBookConditionAdapter extends BaseQuickAdapter<CourseCondition, BaseViewHolder> {

    private CourseCondition currentCondition;


    public EllaBookConditionAdapter(List<CourseCondition> data, CourseCondition currentCondition) {
        super(R.layout.cell_ella_book_condition_textview, data);
        this.currentCondition = currentCondition;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCondition item) {

        // The cast works only while the cell layout's root view is a TextView.
        TextView view = (TextView) helper.itemView;
        view.setText(item.getName());
        // item.getId() and currentCondition must both be non-null, or this throws a
        // NullPointerException.
        if (item.getId().equals(currentCondition.getId())) {
            view.setTextColor(helper.itemView.getResources().getColor(R.color.md_deep_orange_400));
        } else {
            view.setTextColor(helper.itemView.getResources().getColor(R.color.text_black));
        }

    }

    public void setCurrentCondition(CourseCondition currentCondition) {
        this.currentCondition = currentCondition;
        // All rows are rebound because both the old and the new highlighted rows change colour.
        notifyDataSetChanged();
    }
}
