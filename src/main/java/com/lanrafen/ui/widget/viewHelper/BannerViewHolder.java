/*
 * Banner page holder: createView builds one centre-cropped ImageView per page and onBind loads the
 * banner's cover image into it with Glide.
 */
package com.lanrafen.ui.widget.viewHelper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanrafen.bean.Banner;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * One page of a banner: the banner's cover image.
 */
public class BannerViewHolder implements MZViewHolder<Banner> {

    /**
     * Filled by createView; onBind relies on createView having run first for this holder.
     */
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, Banner data) {
        Glide.with(context).load(data.getCoverImage()).into(mImageView);
    }
}
