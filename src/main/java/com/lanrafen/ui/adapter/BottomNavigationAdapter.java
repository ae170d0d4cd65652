/*
 * Renders the bottom navigation bar, one cell per main tab fragment, using each fragment's label
 * and its selected or unselected icon. setCurrentPosition stores the selected index and redraws
 * all cells, so only the tab at that index gets the selected icon and the blue label.
 */
package com.lanrafen.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.ui.fragment.BaseMainTabFragment;

import java.util.List;

public class BottomNavigationAdapter extends BaseQuickAdapter<BaseMainTabFragment, BaseViewHolder> {
    private int currentPosition = 0;

    public BottomNavigationAdapter(@Nullable List<BaseMainTabFragment> data) {
        super(R.layout.cell_bottom_nav, data);
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseMainTabFragment item) {
        helper.setText(R.id.tv_tab, item.getBottomNavText());
        // The index comes from indexOf, which returns the first equal entry. A currentPosition of
        // 0 therefore highlights the first tab, and an index outside the list highlights none.
        if (getData().indexOf(item) == currentPosition) {
            helper.setImageResource(R.id.iv_icon, item.getIconResSelected());
            helper.setTextColor(R.id.tv_tab, helper.itemView.getContext().getResources().getColor(R.color.common_blue_4));
        } else {
            helper.setImageResource(R.id.iv_icon, item.getIconResUnSelect());
            helper.setTextColor(R.id.tv_tab, helper.itemView.getContext().getResources().getColor(R.color.common_text_color));
        }
    }
}
