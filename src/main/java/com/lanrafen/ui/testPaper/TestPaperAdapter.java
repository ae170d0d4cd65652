/*
 * Renders each TestPaper row with its name, edition and a grade label, starting from an empty list
 * that TestPaperActivity replaces through setNewData.
 */
package com.lanrafen.ui.testPaper;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.bean.TestPaper;
import com.lanrafen.ui.course.bean.CourseCondition;

import java.util.ArrayList;

public class TestPaperAdapter extends BaseQuickAdapter<TestPaper, BaseViewHolder> {

    public TestPaperAdapter() {
        super(R.layout.item_test_paper, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, TestPaper item) {
        ((TextView)helper.getView(R.id.tv_name)).setText(item.getName());
        ((TextView)helper.getView(R.id.tv_edition)).setText(item.getEdition());
        // Looks up the paper's grade id in the activity's static grade list and shows the matching
        // name; for example gradeId 2b shows 二年级下. When nothing matches, tv_subject is left
        // empty.
        ((TextView)helper.getView(R.id.tv_subject)).setText("");
        for (CourseCondition courseCondition : TestPaperActivity.gradeConditionList){
            if (courseCondition.getId().equals(item.getGradeId())) {
                ((TextView)helper.getView(R.id.tv_subject)).setText(courseCondition.getName());
            }
        }
    }
}
