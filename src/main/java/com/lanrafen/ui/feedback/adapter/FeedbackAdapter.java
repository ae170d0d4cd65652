/*
 * Binds a list of Feedback items to item_feedback rows, aligning each row by whether it is a reply
 * and showing its formatted time and its content. setData swaps in a whole list, while insertData
 * appends one item to the current list and announces only the new last position.
 */
package com.lanrafen.ui.feedback.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.lanrafen.R;
import com.lanrafen.bean.Feedback;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback conversation, oldest first: the user's messages on the right, the service's replies on
 * the left, each under its time.
 */
public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.MyHolder> {

    private List<Feedback> feedbackList = new ArrayList<>();

    public void setData(List<Feedback> feedbackList) {
        // The list is kept, not copied, so insertData later adds to the caller's list; an
        // unmodifiable list would make insertData throw.
        this.feedbackList = feedbackList;
        notifyDataSetChanged();
    }

    public void insertData(Feedback feedback) {
        feedbackList.add(feedback);
        notifyItemInserted(feedbackList.size() - 1);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        Feedback feedback = feedbackList.get(position);
        ((LinearLayout) holder.itemView).setGravity(feedback.isReply() ? Gravity.START : Gravity.END);
        // A missing time shows as empty text instead of being passed to TimeUtils.
        holder.tv_time.setText(feedback.getCreateTime() == null ? "" : TimeUtils.date2String(feedback.getCreateTime()));
        holder.tv_content.setText(feedback.getContent());
    }

    @Override
    public int getItemCount() {
        return feedbackList.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_content;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
