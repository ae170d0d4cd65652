/* Stand-in for the MZBannerView 2.x library (com.zhouwei.mzbanner, not served here): only the members this app calls. */
package com.zhouwei.mzbanner.holder;

/** Makes a new page holder (one per banner page). */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
