package com.lanrafen.ui.widget;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a home list (course home, picture-book tab): the row type picks the layout, the data
 * is whatever that row shows (a keyword, a banner list, a section, ...).
 */
public class HomeItem implements MultiItemEntity {

    private final int itemType;
    private final Object data;

    public HomeItem(int itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getData() {
        return data;
    }
}
