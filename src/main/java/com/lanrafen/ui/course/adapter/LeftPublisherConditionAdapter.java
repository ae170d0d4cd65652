package com.lanrafen.ui.course.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;

import java.util.ArrayList;

/**
 * Left-hand list of publisher names; the row whose title is current is marked as chosen.
 */
public class LeftPublisherConditionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String currentTitle;

    public LeftPublisherConditionAdapter() {
        super(R.layout.cell_course_condition_textview, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = (TextView) helper.itemView;
        textView.setText(item);
        LeftClassifyConditionAdapter.markChosen(textView, item.equals(currentTitle));
    }

    public void setCurrentTitle(String currentTitle) {
        this.currentTitle = currentTitle;
        notifyDataSetChanged();
    }

    /**
     * Position of the current title in the list, or -1 while none is chosen.
     */
    public int getChosenPosition() {
        return getData().indexOf(currentTitle);
    }
}
