/*
 * Shows courses as cells with a cover loaded by Glide, a name and an abbreviated read count. Data
 * arrives whole through setCourseList, which stores the caller's list and redraws everything. A
 * tapped cell hands its Course to the single OnItemClick listener; CourseRecommendAdapter supplies
 * that listener when it creates each holder.
 */
package com.lanrafen.ui.adapter;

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
import com.lanrafen.bean.Course;
import com.lanrafen.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseVerticalAdapter extends RecyclerView.Adapter<CourseVerticalAdapter.MyHolder> {

    /**
     * The list starts empty, so the count is 0 until setCourseList is called.
     */
    List<Course> courseList = new ArrayList<>();
    OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * setCourseList keeps the caller's list reference rather than a copy. Passing null makes
     * getItemCount throw.
     */
    public void setCourseList(List<Course> courseList) {
        this.courseList = courseList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_course_vertical, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        Course el = courseList.get(position);
        // The image loads with the holder view's context instead of a stored one.
        Glide.with(holder.itemView.getContext())
                .load(el.getCoverImageUrl())
                .into(holder.iv_course_cover);
        holder.tv_course_name.setText(el.getName());

        // onItemClick is read at tap time and must be set before any cell is tapped.
        holder.itemView.setOnClickListener(v -> {
            onItemClick.onCourseClick(el);
        });
        holder.tv_read_count.setText(NumberUtil.abbreviation(el.getReadCount()));
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course_cover)
        ImageView iv_course_cover;
        @BindView(R.id.tv_course_name)
        TextView tv_course_name;
        @BindView(R.id.tv_read_count)
        TextView tv_read_count;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClick {
        void onCourseClick(Course course);
    }
}
