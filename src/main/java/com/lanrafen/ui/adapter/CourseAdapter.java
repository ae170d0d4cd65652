/*
 * Shows Course rows in a RecyclerView, each with a Glide cover, a free label, the name and an
 * abbreviated play count. Each holder looks up its four views once when it is created, and
 * onBindViewHolder fills them for a position. Taps are not handled here: the tapped Course is
 * passed to the OnItemClick given to the constructor.
 */
package com.lanrafen.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrafen.R;
import com.lanrafen.bean.Course;
import com.lanrafen.data.UserData;
import com.lanrafen.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain course list; a tap is handed to the listener given at construction.
 */
public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.MyHolder> {

    /**
     * Starts empty, so getItemCount is 0 before the first setData.
     */
    private List<Course> courseList = new ArrayList<>();
    private final OnItemClick onItemClick;

    public CourseAdapter(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Stores the caller's list itself and redraws every row. The list must not be null, since
     * getItemCount calls size on it.
     */
    public void setData(List<Course> courseList) {
        this.courseList = courseList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        Course course = courseList.get(position);
        Glide.with(holder.itemView.getContext()).load(course.getCoverImageUrl()).into(holder.iv_cover_image);
        // Visible only for a free course when the user is not VIP.
        holder.iv_free_label.setVisibility(course.isFree() && !UserData.isVip() ? View.VISIBLE : View.GONE);
        holder.tv_name.setText(course.getName());
        holder.tv_read_count.setText(NumberUtil.abbreviation(course.getReadCount()) + "次播放");
        // The lambda captures this row's course, so each rebind replaces the listener with one for
        // the current item.
        holder.itemView.setOnClickListener(v -> onItemClick.onCourseClick(course));
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    /**
     * Caches the view lookups so that binding does not search the row each time.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover_image;
        ImageView iv_free_label;
        TextView tv_name;
        TextView tv_read_count;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            iv_cover_image = itemView.findViewById(R.id.iv_cover_image);
            iv_free_label = itemView.findViewById(R.id.iv_free_label);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_read_count = itemView.findViewById(R.id.tv_read_count);
        }
    }

    public interface OnItemClick {
        void onCourseClick(Course course);
    }
}
