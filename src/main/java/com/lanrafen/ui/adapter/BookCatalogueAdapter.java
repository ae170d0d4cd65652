/*
 * Shows a textbook's lessons as catalogue rows through BaseQuickAdapter. Rows past the free count
 * are marked locked unless the textbook is paid for, and the row at currentPage is highlighted.
 * setCurrentPage and setUnlockStatus each store their value and redraw every row, and convert
 * reads both fields when painting a row. Taps on the row layout are reported as child clicks to
 * the adapter's child-click listener.
 */
package com.lanrafen.ui.adapter;

import android.util.Log;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.bean.Lesson;
import com.lanrafen.utils.Utils;

import java.util.List;

public class BookCatalogueAdapter extends BaseQuickAdapter<Lesson, BaseViewHolder> {
    /**
     * Index of the highlighted row in the data list, compared against adapter position. It starts
     * at 0, so the first row is highlighted until it is set.
     */
    private int currentPage;
    /**
     * Number of leading rows open without payment.
     */
    private int freeCount = 2;
    private boolean textbookPaymentStatus;

    public BookCatalogueAdapter(List<Lesson> list) {
        super(R.layout.item_book_catalog, list);
        mContext = Utils.getContext();
    }

    @Override
    protected void convert(BaseViewHolder helper, Lesson item) {
        helper.setText(R.id.tv_unitName, item.getUnit());
        helper.setText(R.id.tv_unitSynopsis, item.getTitle());
        helper.setText(R.id.tv_unitPage, String.valueOf(item.getBeginPage()));
        // With freeCount 2 and no payment, positions 0 and 1 are open and position 2 onward is
        // locked. Once the textbook is paid for, no row is locked. The lock icon's visibility is
        // toggled from this flag through setGone.
        boolean isVipItem = !textbookPaymentStatus && helper.getAdapterPosition() >= freeCount;
        if (isVipItem) {
            helper.setGone(R.id.iv_lock, true);
        } else {
            helper.setGone(R.id.iv_lock, false);
        }
        RelativeLayout rl_catalogue = helper.getView(R.id.rl_catalogue);
        // Both branches set the background and text colours because rows are recycled and would
        // otherwise keep an earlier row's highlight.
        if (helper.getAdapterPosition() == currentPage) {
            rl_catalogue.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_item_catalogue));
            helper.setTextColor(R.id.tv_unitName, ContextCompat.getColor(mContext, R.color.common_red));
            helper.setTextColor(R.id.tv_unitSynopsis, ContextCompat.getColor(mContext, R.color.common_red));
        } else {
            rl_catalogue.setBackgroundColor(ContextCompat.getColor(mContext, R.color.md_white));
            helper.setTextColor(R.id.tv_unitName, ContextCompat.getColor(mContext, R.color.text_color_black));
            helper.setTextColor(R.id.tv_unitSynopsis, ContextCompat.getColor(mContext, R.color.text_color_black));
        }
        helper.addOnClickListener(R.id.rl_catalogue);
    }

    public int getFreeCount() {
        return freeCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Turns a row position into that lesson's begin page; position must be a valid index into the
     * data.
     */
    public int getCurBeginPage(int position) {
        return (getData().get(position)).getBeginPage();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        Log.d("lessonList currentPage", currentPage + "");
        notifyDataSetChanged();
    }

    public void setUnlockStatus(boolean textbookPaymentStatus) {
        this.textbookPaymentStatus = textbookPaymentStatus;
        notifyDataSetChanged();
    }
}
