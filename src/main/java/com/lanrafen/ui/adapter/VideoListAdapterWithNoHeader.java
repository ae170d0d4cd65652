/*
 * Lists videos in a RecyclerView with no header, one row per entry. Every row is drawn in the
 * unselected style with the trial label hidden, and the adapter keeps no playing state and sets no
 * click handler. updateData swaps the list and redraws every row.
 */
package com.lanrafen.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrafen.R;
import com.lanrafen.bean.Video;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapterWithNoHeader extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Video> videoList = new ArrayList<>();

    public void updateData(List<Video> videoList) {
        // Stores the given list itself rather than a copy, so the caller's later changes show up
        // on the next rebind.
        this.videoList = videoList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder, so viewType is ignored.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_video_item, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        // Positions map straight to list indexes, with no header offset.
        Video video = videoList.get(position);
        myHolder.tv_video_name.setText(video.getName());

        // Formats the duration as the quotient and remainder by 60: 59 gives 00:59, and 3661 gives
        // 61:01.
        String duration = String.format("%02d:%02d", video.getDuration() / 60, video.getDuration() % 60);
        myHolder.tv_duration.setText(duration);

        // Every bind sets the colour, icon and background explicitly, so a recycled row never
        // keeps another row's look.
        myHolder.tv_video_name.setTextColor(myHolder.itemView.getContext().getResources().getColor(R.color.md_black));
        myHolder.iv_play.setImageResource(R.mipmap.ic_play_white_triangle);
        myHolder.ll.setBackground(myHolder.itemView.getResources().getDrawable(R.drawable.bg_video_unselected));
        myHolder.tv_try.setVisibility(View.GONE);
    }


    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_video_name)
        TextView tv_video_name;

        @BindView(R.id.tv_duration)
        TextView tv_duration;

        @BindView(R.id.tv_try)
        TextView tv_try;

        @BindView(R.id.iv_play)
        ImageView iv_play;

        @BindView(R.id.ll)
        LinearLayout ll;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
