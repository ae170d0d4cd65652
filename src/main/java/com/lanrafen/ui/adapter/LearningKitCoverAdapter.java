/*
 * Shows a kit's cover images, one per grid cell. The adapter starts with an empty list until the
 * owning link holder passes in that kit's images through setNewData on each bind.
 */
package com.lanrafen.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.bean.LearningKitCoverImage;

import java.util.ArrayList;

public class LearningKitCoverAdapter extends BaseQuickAdapter<LearningKitCoverImage, BaseViewHolder> {
    public LearningKitCoverAdapter() {
        super(R.layout.cell_learning_kit_cover_image,new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, LearningKitCoverImage item){
        Glide.with(mContext).load(item.getCoverImageUrl()).into((ImageView) helper.getView(R.id.iv_cover_image));
   }
}
