/*
 * Lists grades by name and gives the chosen one a different background. setChosenGrade stores the
 * choice and redraws all rows, so both the old and the new selection update.
 */
package com.lanrafen.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.bean.Grade;

import java.util.List;

public class GradeSelectAdapter extends BaseQuickAdapter<Grade, BaseViewHolder> {
    Grade chosenGrade;

    public GradeSelectAdapter(int layoutResId, @Nullable List<Grade> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Grade item) {
        TextView tv_grade_name = helper.getView(R.id.tv_grade_name);
        tv_grade_name.setText(item.getName());
        // Grades are matched by id rather than by object, so a different Grade instance with the
        // same id still counts as chosen. With no choice set, every row gets the default
        // background.
        if (chosenGrade !=null && chosenGrade.getId().equals(item.getId())){
            tv_grade_name.setBackgroundResource(R.drawable.bg_splash_skip);
        }else {
            tv_grade_name.setBackgroundResource(R.drawable.bg_grade_select);
        }
    }

    public void setChosenGrade(Grade chosenGrade) {
        this.chosenGrade = chosenGrade;
        notifyDataSetChanged();
    }
}
