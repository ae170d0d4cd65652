/*
 * Feeds a RecyclerView with one header row followed by one row per video, and highlights the video
 * currently set as playing. Position 0 is the header, which shows the episode count and a hint
 * icon that opens a refund-rules dialog; position n shows videoList entry n-1. updateData and
 * setVideoPlaying replace state and redraw every row. A tap on a video row goes to the
 * OnVideoClickListener given at construction.
 */
package com.lanrafen.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.lanrafen.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private OnVideoClickListener onVideoClickListener;
    /**
     * Starts empty so getItemCount works before updateData is called, showing only the header.
     */
    private List<Video> videoList = new ArrayList<>();
    /**
     * onBindViewHolder compares this by reference, so a row is highlighted only if this is the
     * same Video instance held in videoList; null highlights no row.
     */
    private Video playingVideo;

    public void updateData(List<Video> videoList) {
        // Keeps the caller's list itself, so changes the caller makes to it later show up at the
        // next rebind.
        this.videoList = videoList;
        notifyDataSetChanged();
    }

    public void setVideoPlaying(Video video) {
        playingVideo = video;
        notifyDataSetChanged();
    }

    public Video getPlayingVideo() {
        return playingVideo;
    }

    public VideoListAdapter(Activity activity, OnVideoClickListener onVideoClickListener) {
        this.activity = activity;
        this.onVideoClickListener = onVideoClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 comes only from position 0 (see getItemViewType), so only the header gets the
        // plain anonymous holder and every other type gets a MyHolder.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_video_header_item, parent, false);
            return new RecyclerView.ViewHolder(itemView) {};
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_video_item, parent, false);
            return new MyHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, which keeps the header holder apart from MyHolder
        // instances; both onCreateViewHolder and onBindViewHolder treat 0 as the header.
        return position;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header: three videos give four rows, and an empty list still
        // gives one.
        return videoList.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            TextView tv_video_size = holder.itemView.findViewById(R.id.tv_video_size);
            tv_video_size.setText(String.format("共%d集", videoList.size()));
            
            // 设置视频课程退费规则联系图标点击事件
            holder.itemView.findViewById(R.id.iv_hint).setOnClickListener(view -> new AlertDialog.Builder(view.getContext())
                    .setMessage("视频课程退费规则\n\n尊敬的用户，\n\n我们致力于为您提供高质量的教育内容和满意的学习体验。如果您对我们的视频课程不完全满意，我们提供以下退费规则：\n\n退费时间限制：自课程购买之日起24小时内，您可以申请全额退款。\n退款流程：如需退款，请联系我们的客服团队协助您处理。\n联系方式：\n微信号：wx_service_demo\n请提供您的购买凭证和注册信息以便我们确认您的订单。\n我们将尽快处理您的退款请求，并在确认后的3-5个工作日内退还至您的支付账户。\n\n感谢您对我们的支持，我们期待为您提供更多优质服务。")
                    .show());
            // The hint icon shows only while AppConfig reports audit mode; otherwise it is GONE
            // and takes no space.
            holder.itemView.findViewById(R.id.iv_hint).setVisibility(AppConfig.getInstance().isAudit() ? View.VISIBLE : View.GONE);
            
        } else {
            MyHolder myHolder = (MyHolder) holder;
            // Shifts past the header, so row 1 shows the first video.
            Video video = videoList.get(position - 1);
            myHolder.tv_video_name.setText(video.getName());

            // Splits the duration by 60 into two zero-padded fields: 125 gives 02:05, and 6000
            // gives 100:00, because %02d only sets a minimum width.
            String duration = String.format("%02d:%02d", video.getDuration() / 60, video.getDuration() % 60);
            myHolder.tv_duration.setText(duration);

            if (playingVideo == video) {
                myHolder.tv_video_name.setTextColor(myHolder.itemView.getContext().getResources().getColor(R.color.common_blue_4));
                myHolder.iv_play.setImageResource(R.mipmap.ic_pause_white);
                myHolder.ll.setBackground(myHolder.itemView.getResources().getDrawable(R.drawable.bg_video_selected));
            } else {
                myHolder.tv_video_name.setTextColor(myHolder.itemView.getContext().getResources().getColor(R.color.md_black));
                myHolder.iv_play.setImageResource(R.mipmap.ic_play_white_triangle);
                myHolder.ll.setBackground(myHolder.itemView.getResources().getDrawable(R.drawable.bg_video_unselected));
            }

            // The trial label shows only when getIsTry is true and isCanPlay is false.
            myHolder.tv_try.setVisibility(video.getIsTry() && !video.isCanPlay() ? View.VISIBLE : View.GONE);

            myHolder.itemView.setOnClickListener(v -> {
                onVideoClickListener.onVideoClick(video);
            });
        }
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

    public interface OnVideoClickListener {
        public void onVideoClick(Video video);
    }

}
