/*
 * Shows a list of VipRights as rows with an icon and a name in a RecyclerView. setData swaps in
 * the list and forces a full rebind. onCreateViewHolder inflates the cell layout into a MyHolder,
 * whose views are bound by ButterKnife. onBindViewHolder loads the icon URL with Glide and sets
 * the name as text.
 */
package com.lanrafen.ui.vip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanrafen.R;
import com.lanrafen.bean.VipRights;

import java.util.ArrayList;
import java.util.List;

public class VipRightsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<VipRights> data = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_vip_rights, parent, false);
        return new MyHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyHolder instances.
        MyHolder itemHolder = (MyHolder) holder;
        VipRights vipRights = data.get(position);
        Glide.with(holder.itemView).load(vipRights.getIconUrl()).into(itemHolder.iv_icon);
        itemHolder.tv_rights_name.setText(vipRights.getRightsName());
    }

    public void setData(List<VipRights> vipRights) {
        // Keeps the caller's list itself, not a copy. The list must be non-null, since
        // getItemCount calls size on it.
        this.data = vipRights;
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_rights_name)
        TextView tv_rights_name;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
