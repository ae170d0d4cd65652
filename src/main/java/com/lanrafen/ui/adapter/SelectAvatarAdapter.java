/*
 * Shows a fixed grid of 30 preset avatars and marks the one equal to the user's current avatar
 * URL. Each cell builds its URL from its position, loads it with Glide, and shows the check mark
 * on an exact string match. Tapping a cell reports the URL, stores it as current and rebinds every
 * cell, so the mark moves to that cell.
 */
package com.lanrafen.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanrafen.R;

public class SelectAvatarAdapter extends RecyclerView.Adapter<SelectAvatarAdapter.MyHolder> {

    private String mUserAvatarUrl;// 用户头像链接

    public SelectAvatarAdapter(OnAvatarClickListener onAvatarClickListener) {
        this.onAvatarClickListener = onAvatarClickListener;
    }

    private SelectAvatarAdapter.OnAvatarClickListener onAvatarClickListener;


    public interface OnAvatarClickListener {
        void onAvatarClick(String avatarUrl);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_avatar, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, int position) {
        // The pattern comes from the avatar.url system property or a built-in default. %d receives
        // position + 1, so the cells hold images 1 to 30.
        String avatarUrl = String.format(System.getProperty("avatar.url", "http://cdn.example/z/defult/avatar/%d.png"), (position + 1));
        Glide.with(holder.itemView.getContext()).load(avatarUrl).into(holder.iv_avatar);
        holder.iv_check.setVisibility(avatarUrl.equals(mUserAvatarUrl) ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(v -> {
            onAvatarClickListener.onAvatarClick(avatarUrl);
            mUserAvatarUrl = avatarUrl;
            notifyDataSetChanged();
        });
    }

    /**
     * This does not rebind. The new URL takes effect on the next bind, so set it before the list
     * is shown or refresh afterwards.
     */
    public void setUserAvatarUrl(String mUserAvatarUrl) {
        this.mUserAvatarUrl = mUserAvatarUrl;
    }

    @Override
    public int getItemCount() {
        return 30;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView iv_avatar;
        @BindView(R.id.iv_check)
        ImageView iv_check;


        public MyHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
