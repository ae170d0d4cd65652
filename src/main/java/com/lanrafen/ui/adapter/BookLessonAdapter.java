/*
 * Lists a textbook's lessons in a RecyclerView, each row showing unit, title and begin page. Every
 * row from TRY_LESSON_COUNT onward is masked and marked with a lock until setUnlockStatus(true).
 * Row taps pass the row position to the listener given at construction. updateLessonList and
 * setUnlockStatus both replace state and redraw all rows.
 */
package com.lanrafen.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrafen.R;
import com.lanrafen.bean.Lesson;

import java.util.List;

public class BookLessonAdapter extends RecyclerView.Adapter<BookLessonAdapter.MyHolder> {
    private OnLessonItemClickListener lessonItemClickListener;
    public static final int TRY_LESSON_COUNT = 2;
    /**
     * This is null until updateLessonList is called, and getItemCount reads its size, so a list
     * must be supplied before the RecyclerView asks for items.
     */
    private List<Lesson> lessonList;
    private boolean unlockStatus;

    public void updateLessonList(List<Lesson> lessonList) {
        this.lessonList = lessonList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_lesson, parent, false);
        return new MyHolder(view);
    }

    @Override
    public int getItemCount() {
        return lessonList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        Lesson lesson = lessonList.get(position);
        // TextUtils.isEmpty treats null and "" alike, so a lesson without a unit hides the unit
        // line instead of leaving blank space.
        if (TextUtils.isEmpty(lesson.getUnit())) {
            holder.tv_unit.setVisibility(View.GONE);
        } else {
            holder.tv_unit.setVisibility(View.VISIBLE);
            holder.tv_unit.setText(lesson.getUnit());
        }
        holder.tv_title.setText(lesson.getTitle());
        // A begin page of 12 reads 第12页.
        holder.tv_page_hint.setText("第" + lesson.getBeginPage() + "页");
        holder.itemView.setOnClickListener(v -> {
            // position is captured at bind time, so the listener gets the index the row had when
            // it was last bound.
            lessonItemClickListener.onLessonItemClick(position);
        });
        // Locked rows return early with the lock shown and the mask background. Every other row
        // falls through to hide the lock and reset to white, which also clears state left on a
        // recycled holder. Example: with unlockStatus false, positions 0 and 1 are white and
        // position 2 onward is masked.
        if (!unlockStatus) {
            if (position >= TRY_LESSON_COUNT) {
                holder.iv_vip_lock.setVisibility(View.VISIBLE);
                holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.mask_color));
                return;
            }
        }
        holder.iv_vip_lock.setVisibility(View.GONE);
        holder.itemView.setBackgroundColor(Color.WHITE);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_unit)
        TextView tv_unit;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_page_hint)
        TextView tv_page_hint;
        @BindView(R.id.iv_vip_lock)
        ImageView iv_vip_lock;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public BookLessonAdapter(OnLessonItemClickListener lessonItemClickListener) {
        this.lessonItemClickListener = lessonItemClickListener;
    }

    public interface OnLessonItemClickListener {
        void onLessonItemClick(int position);
    }

    public void setUnlockStatus(boolean unlockStatus) {
        this.unlockStatus = unlockStatus;
        notifyDataSetChanged();
    }
}
