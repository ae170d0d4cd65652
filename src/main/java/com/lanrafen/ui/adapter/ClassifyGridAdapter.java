/*
 * Shows categories in a grid that can be collapsed to the first seven entries or expanded to all
 * of them. setData copies the given list into classifyList, and renderSimple or renderDetail then
 * rebuild classifyShowList from it and record the mode. After the shown items the grid adds one
 * toggle cell with an arrow, and tapping that cell switches the mode. Tapping a category cell
 * passes its Classify to the listener, which has to be set before the first tap.
 */
package com.lanrafen.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.lanrafen.R;
import com.lanrafen.bean.Classify;

import java.util.ArrayList;
import java.util.List;

public class ClassifyGridAdapter extends RecyclerView.Adapter<ClassifyGridAdapter.MyHolder> {
    static final int SIMPLE = 1;
    static final int DETAIL = 2;
    /**
     * The mode survives setData, so new data is shown collapsed or expanded as before.
     */
    private int currentStatus = SIMPLE;

    public void setOnClassifyClickListener(OnClassifyClickListener onClassifyClickListener) {
        this.onClassifyClickListener = onClassifyClickListener;
    }

    OnClassifyClickListener onClassifyClickListener;

    /**
     * Holds the full data set, while classifyShowList is the part actually bound to rows.
     */
    List<Classify> classifyList = new ArrayList<>();

    List<Classify> classifyShowList = new ArrayList<>();

    public void setData(List<Classify> classifyList) {
        this.classifyList.clear();
        // Only the references are copied, so later changes to the caller's list do not reach the
        // grid until setData is called again.
        this.classifyList.addAll(classifyList);
        if (currentStatus == SIMPLE) {
            renderSimple();
        } else {
            renderDetail();
        }
    }

    private void renderDetail() {
        currentStatus = DETAIL;
        classifyShowList.clear();
        classifyShowList.addAll(classifyList);
        notifyDataSetChanged();
    }

    private void renderSimple() {
        currentStatus = SIMPLE;
        classifyShowList.clear();
        // Takes at most seven items. With 10 categories the grid shows 7 plus the toggle cell;
        // with 4 it shows all 4 plus the toggle cell, the same as expanded mode.
        for(int i=0;i<7 && i<classifyList.size(); i++) {
            classifyShowList.add(classifyList.get(i));
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_classify, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        // The position equal to the shown size is the trailing toggle cell, for example position 7
        // in collapsed mode with 10 categories.
        if(i == classifyShowList.size()) {
            if(currentStatus == SIMPLE) {
                Drawable drawable = myHolder.itemView.getContext().getDrawable(R.mipmap.triangle_down);
                // setCompoundDrawables draws nothing without explicit bounds, so 7pt is converted
                // to pixels for this screen.
                drawable.setBounds(0, 0, AdaptScreenUtils.pt2Px(7), AdaptScreenUtils.pt2Px(7));
                myHolder.tv_classify_name.setCompoundDrawables(drawable, null, null, null);
                myHolder.itemView.setOnClickListener(v -> {
                    renderDetail();
                });
            } else {
                Drawable drawable = myHolder.itemView.getContext().getDrawable(R.mipmap.triangle_up);
                drawable.setBounds(0, 0, AdaptScreenUtils.pt2Px(7), AdaptScreenUtils.pt2Px(7));
                myHolder.tv_classify_name.setCompoundDrawables(drawable, null, null, null);
                myHolder.itemView.setOnClickListener(v -> {
                    renderSimple();
                });
            }
            // The toggle cell shows only its arrow, and its text is cleared in case the recycled
            // holder last showed a category name.
            myHolder.tv_classify_name.setText("");
        } else {
            Classify classify = classifyShowList.get(i);
            if(classify.isHot()) {
                Drawable drawable = myHolder.itemView.getContext().getDrawable(R.mipmap.hot);
                drawable.setBounds(0, 0, AdaptScreenUtils.pt2Px(7), AdaptScreenUtils.pt2Px(7));
                myHolder.tv_classify_name.setCompoundDrawables(drawable, null, null, null);
            } else {
                // The icon must be cleared because holders are recycled and may still carry a hot
                // icon or an arrow.
                myHolder.tv_classify_name.setCompoundDrawables(null, null, null, null);
            }
            myHolder.tv_classify_name.setText(classify.getName());
            myHolder.itemView.setOnClickListener(v -> {
                onClassifyClickListener.onClassifyClick(classify);
            });
        }
    }

    @Override
    public int getItemCount() {
        // No toggle cell is added when nothing is shown, so an empty data set gives an empty grid.
        if(classifyShowList.size() == 0) return 0;
        return classifyShowList.size() + 1;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_classify_name)
        TextView tv_classify_name;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClassifyClickListener {
        void onClassifyClick(Classify classify);
    }
}
