/*
 * Shows goods in a RecyclerView, with each cell loading its picture through Glide and showing the
 * title and price. Each holder caches its three views when it is created, and binding fills them
 * for a position. A tap passes the tapped TaobaoGoods to the OnGoodsListener given to the
 * constructor. setData replaces the held list and redraws every cell.
 */
package com.lanrafen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrafen.R;
import com.lanrafen.bean.TaobaoGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods feed cells (picture, title, price); a tap goes to the listener.
 */
public class TaobaoGoodsAdapter extends RecyclerView.Adapter<TaobaoGoodsAdapter.MyHolder> {

    private final Context context;
    private final OnGoodsListener onGoodsListener;
    /**
     * Empty until setData, so nothing shows before data arrives.
     */
    private List<TaobaoGoods> goodsList = new ArrayList<>();

    public TaobaoGoodsAdapter(Context context, OnGoodsListener onGoodsListener) {
        this.context = context;
        this.onGoodsListener = onGoodsListener;
    }

    /**
     * Keeps the caller's list itself, so the caller must not change it without notifying the
     * adapter.
     */
    public void setData(List<TaobaoGoods> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_taobao_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        TaobaoGoods goods = goodsList.get(position);
        Glide.with(context).load(goods.getImageUrl()).into(holder.iv_cover);
        holder.tv_title.setText(goods.getTitle());
        // The price appears after a yuan sign in the form getPrice returns it, and no formatting
        // is applied here.
        holder.tv_price.setText("¥" + goods.getPrice());
        // Captures this cell's goods, so a recycled cell always reports the item it was last bound
        // to.
        holder.itemView.setOnClickListener(v -> onGoodsListener.onGoodsClick(goods));
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover;
        TextView tv_title;
        TextView tv_price;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }

    public interface OnGoodsListener {
        void onGoodsClick(TaobaoGoods taobaoGoods);
    }
}
