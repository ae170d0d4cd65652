/*
 * Shows courses as small vertical cards in a RecyclerView. Each card displays one cover image and
 * opens the course's play screen when tapped. The caller's list is kept as given and read for both
 * the count and binding. Cells are inflated with the parent but not attached to it, so the
 * layout's own size parameters apply.
 */
package com.lanrafen.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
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

import java.util.List;

public class GalleryCourseAdapter extends RecyclerView.Adapter<GalleryCourseAdapter.MyViewHolder> {
    private Activity activity;
    private List<Course> data;

    public GalleryCourseAdapter(Activity activity, List<Course> data) {
        this.activity = activity;
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup p, int i) {
        View itemView = LayoutInflater.from(p.getContext()).inflate(R.layout.cell_course_vertical_small,p,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        Course course = data.get(i);
        // Prefers the vertical cover. When its URL is null or empty, which TextUtils.isEmpty
        // treats alike, the general cover URL loads instead, so a course with only a general cover
        // still shows an image.
        if(TextUtils.isEmpty(course.getCoverImageUrlVertical())){
            Glide.with(holder.itemView.getContext())
                    .load(course.getCoverImageUrl())
                    .into(holder.iv_course_cover);
        }else {
            Glide.with(holder.itemView.getContext())
                    .load(course.getCoverImageUrlVertical())
                    .into(holder.iv_course_cover);
        }
        // Navigation passes the course type and id, with the adapter's activity as context, for
        // the course captured at this bind.
        holder.itemView.setOnClickListener(v -> Navigator.go2CourseDetailPlay(activity ,course.getCourseType(), course.getCourseId()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_course_cover)
        ImageView iv_course_cover;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
