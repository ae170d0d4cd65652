/*
 * Renders each Book row by loading its cover URL into the cover image with Glide and setting its
 * name and grade text.
 */
package com.lanrafen.ui.course.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.bean.Book;

import java.util.ArrayList;

/**
 * Textbooks of the chosen publisher (cover, name and grade).
 */
public class BookListAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {

    public BookListAdapter() {
        // Starts with an empty mutable list; rows are supplied later through the base adapter.
        super(R.layout.item_book_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, Book item) {
        Glide.with(mContext).load(item.getCoverImageUrl()).into((ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_grade, item.getGradeName());
    }
}
