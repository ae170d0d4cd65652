/*
 * Shows courses as vertical cover images that open the course's play screen when tapped. The
 * adapter starts with an empty list and shows nothing until setCourseList supplies one. That call
 * swaps in the given list and redraws every cell. Images load with Glide, bound to the activity.
 */
package com.lanrafen.ui.adapter;

import android.app.Activity;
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
import com.lanrafen.bean.Course;
import com.lanrafen.ui.Navigator;

import java.util.ArrayList;
import java.util.List;

public class GalleryCourseOnlyCoverAdapter extends RecyclerView.Adapter<GalleryCourseOnlyCoverAdapter.MyViewHolder> {

    private Activity activity;
    /**
     * Starts empty rather than null, so getItemCount returns zero before any data arrives.
     */
    private List<Course> courseList = new ArrayList<>();

    public GalleryCourseOnlyCoverAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setCourseList(List<Course> courseList) {
        this.courseList = courseList;
        // A full refresh is used because the new list may differ from the old one in both length
        // and order.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.cell_gallery_course_cover,null);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        Course course = courseList.get(i);
        // Only the vertical cover URL is used here, with no fallback to another cover.
        Glide.with(activity).load(course.getCoverImageUrlVertical()).into(myViewHolder.iv_cover);
        myViewHolder.itemView.setOnClickListener(v -> Navigator.go2CourseDetailPlay(activity ,course.getCourseType(), course.getCourseId()));
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_cover)
        ImageView iv_cover;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
