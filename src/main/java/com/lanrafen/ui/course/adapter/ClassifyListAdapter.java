/*
 * Shows each Classify as one row with only its name, inflated from item_classify_list.
 */
package com.lanrafen.ui.course.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.bean.Classify;

import java.util.ArrayList;

/**
 * Right-hand list: the sub-classifications of the chosen top-level classification.
 */
public class ClassifyListAdapter extends BaseQuickAdapter<Classify, BaseViewHolder> {

    public ClassifyListAdapter() {
        // Begins with an empty mutable list, so it can be filled later.
        super(R.layout.item_classify_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, Classify item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
