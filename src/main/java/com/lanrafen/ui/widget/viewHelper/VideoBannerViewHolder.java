/*
 * Carousel page holder that stacks a cover image over a video player in one FrameLayout. onBind
 * loads the course's cover, shows it again and sets up the player with the course's video; tapping
 * the cover hides it and starts playback. Both fields are filled by createView, which must run
 * before onBind.
 */
package com.lanrafen.ui.widget.viewHelper;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanrafen.bean.DailyCourse;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * One page of the daily course carousel: the course's cover over its video; a tap on the cover
 * starts the video.
 */
public class VideoBannerViewHolder implements MZViewHolder<DailyCourse> {

    private StandardGSYVideoPlayer videoPlayer;
    private ImageView ivCover;

    @Override
    public View createView(Context context) {
        FrameLayout layout = new FrameLayout(context);
        videoPlayer = new StandardGSYVideoPlayer(context);
        ivCover = new ImageView(context);
        ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        layout.addView(videoPlayer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Added second, so the cover lies above the player and takes the taps.
        layout.addView(ivCover, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return layout;
    }

    @Override
    public void onBind(Context context, int position, DailyCourse data) {
        Glide.with(context).load(data.getCoverImageUrl()).into(ivCover);
        // A reused page may have had its cover hidden by an earlier tap, so each bind shows it
        // again.
        ivCover.setVisibility(View.VISIBLE);
        videoPlayer.setUp(data.getVideoUrl(), true, data.getName());
        ivCover.setOnClickListener(v -> {
            ivCover.setVisibility(View.GONE);
            videoPlayer.startPlayLogic();
        });
    }
}
