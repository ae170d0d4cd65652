/*
 * Shows a row of numbered page buttons for a list of pages and highlights one of them. updateData
 * supplies the pages and updateCurrentPosition moves the highlight; both rebind every cell. Each
 * bind sets the label and background and adds a click listener that reports the cell's position to
 * the listener given at construction.
 */
package com.lanrafen.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrafen.R;
import com.lanrafen.bean.Page;

import java.util.List;

public class PageNavAdapter extends RecyclerView.Adapter<PageNavAdapter.MyHolder> {
    private List<Page> pageList;

    /**
     * Index of the highlighted cell; it starts at 0, so the first page is selected before any
     * update.
     */
    private int currentPosition = 0;
    OnPageNavItemClickListener onPageNavItemClickListener;

    public PageNavAdapter(OnPageNavItemClickListener onPageNavItemClickListener) {
        this.onPageNavItemClickListener = onPageNavItemClickListener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void updateCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        this.notifyDataSetChanged();
    }

    public void updateData(List<Page> pagesList) {
        this.pageList = pagesList;
        notifyDataSetChanged();
    }

    public interface OnPageNavItemClickListener {
        void onPageNavItemClick(int position);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_page_nav, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {

        // Labels are one-based: position 0 shows "1" and position 4 shows "5".
        holder.tv_page_no.setText(position + 1 + "");
        if (position == currentPosition) {
            holder.itemView.setBackgroundResource(R.drawable.bg_page_nav_select);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_page_nav_unselect);
        }

        // The listener keeps the position it had at bind time. Every update rebinds all cells
        // through notifyDataSetChanged, so that stored position stays current.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPageNavItemClickListener.onPageNavItemClick(position);
            }
        });


    }


    @Override
    public int getItemCount() {
        return pageList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_page_no)
        TextView tv_page_no;

        public MyHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
