/*
 * Shows each book in the fixed cell_textbook layout, with its cover loaded by Glide using the
 * adapter's context, plus its name and grade name.
 */
package com.lanrafen.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.bean.Book;

import java.util.List;

public class TextbookAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {
    public TextbookAdapter(List<Book> data) {
        super(R.layout.cell_textbook, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Book item) {
        // The cover view is cast to ImageView, so the view with this id in the layout must be one.
        Glide.with(mContext).load(item.getCoverImageUrl()).into((ImageView) helper.getView(R.id.iv_cover_image));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_grade_name, item.getGradeName());
    }
}
