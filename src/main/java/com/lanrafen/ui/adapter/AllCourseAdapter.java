/*
 * Shows a mixed list of Course and EllaBook objects in one RecyclerView. getItemViewType picks the
 * layout from each item's class, and onBindViewHolder checks the class again to fill the row.
 * Course rows are filled here, while book rows go through EllaListItemAdapter.bindEllaBook so both
 * lists draw books the same way. setData swaps in the caller's list and redraws every row.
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
import com.lanrafen.ellaReader.EllaBook;
import com.lanrafen.ui.Navigator;
import com.lanrafen.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results: courses and picture books in one list; each row's class picks its layout.
 */
public class AllCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_COURSE = 0;
    private static final int TYPE_ELLA_BOOK = 1;

    private List<Object> dataList = new ArrayList<>();

    /**
     * Keeps the given list itself rather than a copy, then redraws all rows.
     */
    public void setData(List<Object> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a Course counts as a book. An item of any other class would fail
        // the EllaBook cast when it is bound.
        return dataList.get(position) instanceof Course ? TYPE_COURSE : TYPE_ELLA_BOOK;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = viewType == TYPE_COURSE ? R.layout.item_course : R.layout.item_ella_list_item;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // An anonymous holder is enough because binding looks up the views by id on every call
        // instead of caching them.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        Object item = dataList.get(position);
        if (item instanceof Course) {
            Course course = (Course) item;
            Glide.with(itemView.getContext()).load(course.getCoverImageUrl()).into((ImageView) itemView.findViewById(R.id.iv_cover_image));
            // The label shows only for free courses and only to non-VIP users, so a VIP never sees
            // it.
            itemView.findViewById(R.id.iv_free_label).setVisibility(course.isFree() && !UserData.isVip() ? View.VISIBLE : View.GONE);
            ((TextView) itemView.findViewById(R.id.tv_name)).setText(course.getName());
            ((TextView) itemView.findViewById(R.id.tv_read_count)).setText(NumberUtil.abbreviation(course.getReadCount()) + "次播放");
            // Course taps go straight to the play screen, whereas CourseAdapter passes them to a
            // listener.
            itemView.setOnClickListener(v -> Navigator.go2CourseDetailPlay(v.getContext(), course.getCourseType(), course.getCourseId()));
        } else {
            EllaListItemAdapter.bindEllaBook(itemView, (EllaBook) item);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
