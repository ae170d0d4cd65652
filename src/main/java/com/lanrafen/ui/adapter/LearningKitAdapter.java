/*
 * Lists learning kits in two kinds of cell, chosen by each kit's item type. A link cell shows
 * text, a three-column grid of cover images and a download row; an H5 cell shows a title and a
 * single cover. All click events go to one LearningKitClickListener. Tapping a whole cell reports
 * the kit, tapping a grid image reports the kit and that image, and tapping the download row
 * reports the kit for download. Holders are built in onCreateDefViewHolder, so convert can cast
 * them to the matching holder class.
 */
package com.lanrafen.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.bean.LearningKit;
import com.lanrafen.bean.LearningKitCoverImage;

import java.util.ArrayList;

public class LearningKitAdapter extends BaseMultiItemQuickAdapter<LearningKit, BaseViewHolder> {
    LearningKitClickListener learningKitClickListener;
    /**
     * These values must match the item type each LearningKit reports, and the constructor pairs
     * each one with its layout.
     */
    public static final int LINK_VIEW = 1;
    public static final int H5_VIEW = 2;

    public LearningKitAdapter(LearningKitClickListener learningKitClickListener) {
        super(new ArrayList<>());
        addItemType(LINK_VIEW, R.layout.cell_learning_kit);
        addItemType(H5_VIEW, R.layout.cell_learning_kit_h5);
        this.learningKitClickListener = learningKitClickListener;
        // The position indexes the adapter's own data list, so the click reports the kit shown in
        // that cell.
        setOnItemClickListener((adapter, view, position) ->
                learningKitClickListener.onLearningKitClick((LearningKit)adapter.getData().get(position)));
    }

    @Override
    protected void convert(BaseViewHolder holder, LearningKit item) {
        // Each cast below holds only because onCreateDefViewHolder builds a MyHolderLink for
        // LINK_VIEW and a MyHolderH5 for H5_VIEW.
        switch (holder.getItemViewType()) {
            case LINK_VIEW:
                MyHolderLink myHolderLink = (MyHolderLink) holder;
                myHolderLink.tv_content.setText(item.getContent());
                // The nested adapter is reused across binds, and setNewData replaces its images
                // with this kit's list.
                myHolderLink.learningKitCoverAdapter.setNewData(item.getCoverImageList());
                // The listener is set again on every bind, so grid taps report the kit bound now,
                // not one from an earlier position.
                myHolderLink.learningKitCoverAdapter.setOnItemClickListener((adapter, view, position) ->
                        learningKitClickListener.onCoverImageClick(item, item.getCoverImageList().get(position)));
                myHolderLink.ll_down.setOnClickListener(view -> {
                    learningKitClickListener.onLearningKitDownloadClick(item);
                });
                break;
            case H5_VIEW:
                MyHolderH5 myHolderH5 = (MyHolderH5) holder;
                myHolderH5.tv_title.setText(item.getContent());
                // Only the first cover image is shown; with an empty list the image view is
                // cleared.
                if (item.getCoverImageList().size()>0){
                    Glide.with(myHolderH5.itemView.getContext()).load(item.getCoverImageList().get(0).getCoverImageUrl()).into(myHolderH5.iv_cover);
                } else {
                    // Clearing the Glide request stops a load started for an earlier kit in this
                    // recycled holder from filling the view later.
                    Glide.with(myHolderH5.itemView.getContext()).clear(myHolderH5.iv_cover);
                    myHolderH5.iv_cover.setImageDrawable(null);
                }
                break;
            default:
                break;
        }
    }

    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case LINK_VIEW:
                return new MyHolderLink(getItemView(R.layout.cell_learning_kit, parent));
            case H5_VIEW:
                return new MyHolderH5(getItemView(R.layout.cell_learning_kit_h5, parent));
            default:
                break;
        }
        // Any other type falls back to the base holder, which convert then leaves untouched.
        return super.onCreateDefViewHolder(parent, viewType);
    }

    class MyHolderLink extends BaseViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.rcv_cover)
        RecyclerView rcv_cover;
        LearningKitCoverAdapter learningKitCoverAdapter;
        @BindView(R.id.ll_down)
        LinearLayout ll_down;

        public MyHolderLink(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each holder gets its own three-column grid and cover adapter, once at creation.
            // Nested scrolling is turned off on the inner list.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 3);
            rcv_cover.setLayoutManager(gridLayoutManager);
            learningKitCoverAdapter = new LearningKitCoverAdapter();
            rcv_cover.setAdapter(learningKitCoverAdapter);
            rcv_cover.setNestedScrollingEnabled(false);
        }
    }

    class MyHolderH5 extends BaseViewHolder {
        @BindView(R.id.iv_cover)
        ImageView iv_cover;
        @BindView(R.id.tv_title)
        TextView tv_title;

        public MyHolderH5(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * All three callbacks are called from view click listeners, which run on the main thread. The
     * constructor calls the listener directly, so it needs a non-null listener.
     */
    public interface LearningKitClickListener {
        void onCoverImageClick(LearningKit learningKit, LearningKitCoverImage coverImage);

        void onLearningKitDownloadClick(LearningKit learningKit);

        void onLearningKitClick(LearningKit learningKit);
    }
}
