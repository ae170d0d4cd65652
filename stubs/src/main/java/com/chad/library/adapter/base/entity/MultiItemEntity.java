/* Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (not served here): only the members this app calls. */
package com.chad.library.adapter.base.entity;

/** An item of a BaseMultiItemQuickAdapter: its type picks the layout registered with addItemType. */
public interface MultiItemEntity {
    int getItemType();
}
