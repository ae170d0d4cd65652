/*
 * Fills picture-book rows for a BaseQuickAdapter list. convert hands each row to the static
 * bindEllaBook, which AllCourseAdapter also calls for its book rows. bindEllaBook loads the cover
 * with Glide, sets the name and introduction, and makes a tap open EllaBookShowActivity through
 * Navigator.
 */
package com.lanrafen.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.ellaReader.EllaBook;
import com.lanrafen.ui.Navigator;

import java.util.List;

/**
 * Picture-book rows (cover, name, introduction); a tap opens the book.
 */
public class EllaListItemAdapter extends BaseQuickAdapter<EllaBook, BaseViewHolder> {

    public EllaListItemAdapter(List<EllaBook> data) {
        // Every row uses item_ella_list_item, whose view ids bindEllaBook relies on.
        super(R.layout.item_ella_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EllaBook item) {
        bindEllaBook(helper.itemView, item);
    }

    /**
     * Shared with AllCourseAdapter, whose search results show books in the same row layout.
     */
    static void bindEllaBook(View itemView, EllaBook book) {
        Glide.with(itemView.getContext()).load(book.getCoverUrl()).into((ImageView) itemView.findViewById(R.id.iv_cover));
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(book.getBookName());
        ((TextView) itemView.findViewById(R.id.tv_description)).setText(book.getBookIntroduction());
        // The code and name are passed on so that the show screen can open the book and record it
        // in the reading history.
        itemView.setOnClickListener(v -> Navigator.go2EllaBookShowActivity(v.getContext(), book.getBookCode(), book.getBookName()));
    }
}
