/*
 * Binds a course to a horizontal list cell with its title, its abbreviated read count and a cover
 * image loaded by Glide. The vertical cover image is preferred, and the horizontal one is used
 * only when the vertical URL is null or empty.
 */
package com.lanrafen.ui.course.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.bean.Course;
import com.lanrafen.utils.NumberUtil;

import java.util.List;

public class CourseHorizontalAdapter extends BaseQuickAdapter<Course, BaseViewHolder> {

    public CourseHorizontalAdapter(List<Course> data) {
        super(R.layout.cell_course_horizontal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Course item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_read_count, NumberUtil.abbreviation(item.getReadCount()));
        // TextUtils.isEmpty treats both null and "" as empty. For example, a course with no
        // vertical URL falls back to the horizontal cover, and one with both URLs shows the
        // vertical cover.
        if (TextUtils.isEmpty(item.getCoverImageUrlVertical()))
            Glide
                    .with(helper.itemView)
                    .load(item.getCoverImageUrlHorizontal())
                    .into(((ImageView) helper.itemView.findViewById(R.id.iv_cover)));
        else
            Glide.with(helper.itemView).load(item.getCoverImageUrlVertical())
                    .into((ImageView) helper.itemView.findViewById(R.id.iv_cover));


    }
}
