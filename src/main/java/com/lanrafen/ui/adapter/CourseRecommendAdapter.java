/*
 * Lists recommendation sections, one row each: a classify title over a two-column grid of courses.
 * Each holder builds its own CourseVerticalAdapter once, and binding only swaps that inner
 * adapter's course list. Taps travel outward: a course tap goes from the inner adapter's
 * OnItemClick to onCourseClickListener, and a title tap goes to onClassifyClickListener. Both
 * listeners are read only at tap time, so they must be set before the user can tap.
 */
package com.lanrafen.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrafen.R;
import com.lanrafen.bean.Classify;
import com.lanrafen.bean.Course;
import com.lanrafen.http.data.CourseHome;

import java.util.ArrayList;
import java.util.List;

public class CourseRecommendAdapter extends RecyclerView.Adapter<CourseRecommendAdapter.MyViewHolder> {

    /**
     * This list starts empty, so the count is 0 until setRecommend is called.
     */
    List<CourseHome.RecommendBean> recommendList = new ArrayList<>();
    OnCourseClickListener onCourseClickListener;
    OnClassifyClickListener onClassifyClickListener;

    public void setOnCourseClickListener(OnCourseClickListener onCourseClickListener) {
        this.onCourseClickListener = onCourseClickListener;
    }

    public void setOnClassifyClickListener(OnClassifyClickListener onClassifyClickListener) {
        this.onClassifyClickListener = onClassifyClickListener;
    }

    /**
     * setRecommend stores the caller's list reference and redraws every row. A null list makes
     * getItemCount throw.
     */
    public void setRecommend(List<CourseHome.RecommendBean> recommendList) {
        this.recommendList = recommendList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_recommend, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CourseHome.RecommendBean item = recommendList.get(position);
        holder.tv_classify_name.setText(item.getClassify().getName());
        // The holder's existing inner adapter receives the new courses, and its own notify
        // refreshes the grid.
        holder.courseVerticalAdapter.setCourseList(item.getCourseList());

        // The listener is read when the title is tapped, so it may be set after binding but must
        // be set before any tap.
        holder.ll_title.setOnClickListener(v -> {
            onClassifyClickListener.onClassifyClick(item.getClassify());
        });
    }

    @Override
    public int getItemCount() {
        return recommendList.size();
    }

    /**
     * MyViewHolder is an inner class, so its lambda can reach the outer adapter's
     * onCourseClickListener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_classify_name)
        TextView tv_classify_name;
        @BindView(R.id.rcy_course)
        RecyclerView rcy_course;
        @BindView(R.id.ll_title)
        LinearLayout ll_title;

        CourseVerticalAdapter courseVerticalAdapter;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Span count 2 puts each section's courses in two columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 2);
            rcy_course.setLayoutManager(gridLayoutManager);
            courseVerticalAdapter = new CourseVerticalAdapter();
            courseVerticalAdapter.setOnItemClick(data -> {
                onCourseClickListener.onCourseClick(data);
            });
            rcy_course.setAdapter(courseVerticalAdapter);
            // Nested scrolling is off so the inner grid doesn't scroll on its own and lets the
            // outer list handle scrolling.
            rcy_course.setNestedScrollingEnabled(false);
        }
    }

    /**
     * The callback receives the whole Classify of the tapped section title.
     */
    public interface OnClassifyClickListener {
        void onClassifyClick(Classify classify);
    }

    /**
     * The callback receives the Course tapped in any section's inner grid.
     */
    public interface OnCourseClickListener {
        void onCourseClick(Course data);
    }

}
