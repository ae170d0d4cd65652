/*
 * RecyclerView adapter over a list of Ximalaya albums: each row shows the cover, title and intro,
 * and a tap starts XmlyAlbumPlayActivity with that album's id. setNewData replaces the list and
 * redraws every row; getData returns the list currently held.
 */
package com.lanrafen.ui.ximalaya.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanrafen.R;
import com.lanrafen.ui.ximalaya.XmlyAlbumPlayActivity;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.ArrayList;
import java.util.List;

/**
 * Album rows (cover, title, intro); a tap opens the album's player.
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.MyHolder> {

    private final Activity activity;
    /**
     * Starts empty so the list shows no rows before data arrives; setNewData keeps the caller's
     * list itself, not a copy.
     */
    private List<Album> albumList = new ArrayList<>();

    public AlbumAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setNewData(List<Album> albumList) {
        this.albumList = albumList;
        notifyDataSetChanged();
    }

    public List<Album> getData() {
        return albumList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row's layout params apply.
        return new MyHolder(LayoutInflater.from(activity).inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        Album album = albumList.get(position);
        holder.tv_title.setText(album.getAlbumTitle());
        holder.tv_description.setText(album.getAlbumIntro());
        Glide.with(activity).load(album.getCoverUrlMiddle()).into(holder.iv_cover);
        // The listener is set on every bind because a holder is reused for different albums.
        holder.itemView.setOnClickListener(v -> activity.startActivity(XmlyAlbumPlayActivity.getIntent(activity, album.getId())));
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_description)
        TextView tv_description;
        @BindView(R.id.iv_cover)
        ImageView iv_cover;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the three row views once per holder, when it is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
