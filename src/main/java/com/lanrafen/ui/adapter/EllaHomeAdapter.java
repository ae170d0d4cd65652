/*
 * Builds the picture-book home screen from HomeItems, where each item's type number selects a
 * registered layout and a branch of convert. convert casts item.getData() by type: a keyword
 * String for 0, a Banner list for 1, an EllaHome.ClassifyDTO for 7, and no data for 5 and 6. Every
 * row leads on through Navigator: to search, to a banner's click target, or to the book list,
 * either filtered by language or unfiltered.
 */
package com.lanrafen.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.bean.Banner;
import com.lanrafen.http.data.EllaHome;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.widget.HomeItem;
import com.lanrafen.ui.widget.viewHelper.BannerViewHolder;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture-book home rows: 0 search, 1 banner, 6 language entries, 7 a recommended section, 5 the
 * "all books" footer (the numbers EllaTabFragment gives its HomeItems).
 */
public class EllaHomeAdapter extends BaseMultiItemQuickAdapter<HomeItem, BaseViewHolder> {

    public EllaHomeAdapter(List<HomeItem> data) {
        super(data);
        // Only these five type numbers have layouts, so convert handles exactly these cases.
        addItemType(0, R.layout.ll_search);
        addItemType(1, R.layout.home_item_banner);
        addItemType(5, R.layout.tv_find_all_course);
        addItemType(6, R.layout.item_ella_home_nav);
        addItemType(7, R.layout.item_ella_home_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeItem item) {
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.tv_keyword, (String) item.getData());
                // The keyword shown in the bar is also passed on as the starting search text.
                helper.itemView.setOnClickListener(v -> Navigator.go2CourseSearch(mContext, (String) item.getData()));
                break;
            case 1:
                List<Banner> bannerList = (List<Banner>) item.getData();
                MZBannerView banner = helper.getView(R.id.banner);
                // The listener reads bannerList by the clicked position, which works because the
                // pages are set from the same list on the next line.
                banner.setBannerPageClickListener((view, position) ->
                        Navigator.jumpByClickType(mContext, bannerList.get(position).getClickType(), bannerList.get(position).getClickParams()));
                banner.setPages(bannerList, BannerViewHolder::new);
                break;
            case 5:
                helper.setText(R.id.tv_find_all_course, "查看全部绘本");
                helper.itemView.setOnClickListener(v -> Navigator.go2EllaBookListActivity(mContext));
                break;
            case 6:
                // The language code chosen here becomes the book list's filter, while ll_ella_all
                // opens the list unfiltered.
                helper.getView(R.id.ll_ella_chinese).setOnClickListener(v -> Navigator.go2EllaBookListActivity(mContext, "CHINESE"));
                helper.getView(R.id.ll_ella_english).setOnClickListener(v -> Navigator.go2EllaBookListActivity(mContext, "ENGLISH"));
                helper.getView(R.id.ll_ella_all).setOnClickListener(v -> Navigator.go2EllaBookListActivity(mContext));
                break;
            case 7:
                EllaHome.ClassifyDTO recommend = (EllaHome.ClassifyDTO) item.getData();
                ((TextView) helper.getView(R.id.tv_title)).setText(recommend.getTitle());
                RecyclerView rcv_book = helper.getView(R.id.rcv_book);
                rcv_book.setLayoutManager(new LinearLayoutManager(mContext));
                // Turned off so that the inner list does not scroll on its own inside the outer
                // home list.
                rcv_book.setNestedScrollingEnabled(false);
                // A new inner adapter is built on every bind, over a copy of the section's book
                // list.
                rcv_book.setAdapter(new EllaListItemAdapter(new ArrayList<>(recommend.getBookList())));
                break;
        }
    }
}
