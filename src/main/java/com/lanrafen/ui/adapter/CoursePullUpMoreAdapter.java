/*
 * Shows a list of courses in three styles, chosen by the item type each Course reports. TBOOK rows
 * show cover, name, free label and play count. CIBN and PRODUCT rows share one layout and the
 * common binding in renderCommonView, which adds a description; they differ only in whether the
 * price is shown. The adapter starts with its own empty list.
 */
package com.lanrafen.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.bean.Course;
import com.lanrafen.data.UserData;
import com.lanrafen.utils.NumberUtil;

import java.util.ArrayList;

public class CoursePullUpMoreAdapter extends BaseMultiItemQuickAdapter<Course, BaseViewHolder> {

    /**
     * These values must equal what Course returns as its item type, because convert switches on
     * the holder's view type.
     */
    public static final int TBOOK_VIEW = 1;
    public static final int CIBN_VIEW = 2;
    public static final int PRODUCT_VIEW = 3;

    public CoursePullUpMoreAdapter() {
        super(new ArrayList<>());
        addItemType(TBOOK_VIEW, R.layout.item_course);
        addItemType(CIBN_VIEW, R.layout.item_cibn_course);
        // PRODUCT reuses the CIBN layout, so only the price handling in convert tells the two
        // apart.
        addItemType(PRODUCT_VIEW, R.layout.item_cibn_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, Course course) {
        switch (helper.getItemViewType()) {
            case TBOOK_VIEW:
                Glide.with(mContext).load(course.getCoverImageUrl()).into((ImageView) helper.getView(R.id.iv_cover_image));
                // The free label appears only for a free course seen by a non-VIP user. The same
                // free course shown to a VIP gets GONE.
                helper.getView(R.id.iv_free_label).setVisibility(course.isFree() && !UserData.isVip() ? View.VISIBLE : View.GONE);
                ((TextView) helper.getView(R.id.tv_name)).setText(course.getName());
                ((TextView) helper.getView(R.id.tv_read_count)).setText(NumberUtil.abbreviation(course.getReadCount()) + "次播放");
                break;
            case CIBN_VIEW:
                renderCommonView(helper, course);
                // Price visibility is set on every bind instead of relying on the shared layout's
                // default.
                helper.getView(R.id.tv_price).setVisibility(View.GONE);
                break;
            case PRODUCT_VIEW:
                renderCommonView(helper, course);
                helper.getView(R.id.tv_price).setVisibility(View.VISIBLE);
                // The price is appended to a yuan sign exactly as getPrice returns it.
                helper.setText(R.id.tv_price, "¥" + course.getPrice());
                break;
        }
    }

    /**
     * Text for read counts is the abbreviated count followed by the plays suffix "次播放".
     */
    private void renderCommonView(BaseViewHolder helper, Course course) {
        Glide.with(mContext).load(course.getCoverImageUrl()).into((ImageView) helper.getView(R.id.iv_cover_image));
        helper.getView(R.id.iv_free_label).setVisibility(course.isFree() && !UserData.isVip() ? View.VISIBLE : View.GONE);
        ((TextView) helper.getView(R.id.tv_name)).setText(course.getName());
        ((TextView) helper.getView(R.id.tv_description)).setText(course.getDescription());
        ((TextView) helper.getView(R.id.tv_read_count)).setText(NumberUtil.abbreviation(course.getReadCount()) + "次播放");
    }

}
