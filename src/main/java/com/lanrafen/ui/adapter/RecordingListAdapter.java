package com.lanrafen.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.bean.Frame;
import com.lanrafen.bean.LessonCache;

import java.util.List;

/**
 * Lists lessons with the number of recorded frames and their average score.
 */
public class RecordingListAdapter extends BaseQuickAdapter<LessonCache, BaseViewHolder> {

    public RecordingListAdapter(int layoutResId, @Nullable List<LessonCache> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonCache item) {

        helper.setText(R.id.title, ""+item.getUnit() + " " + item.getTitle()+"");

        List<Frame> frames = item.getFrameCaches();
        // With no frames the summary text is cleared, so a recycled cell does not keep the previous
        // lesson's text.
        if (frames!=null&&!frames.isEmpty()){
            int size = frames.size();
            int score = average(frames,size);


            // 表示 本单元 你已经完成 30句，平均分数 68分；
            // 表示 本单元 你已经完成 20句，平均分数 77分；
            helper.setText(R.id.text, "已跟读" + size + "段 平均" + score + "分");
        } else {
            helper.setText(R.id.text, "");
        }

        helper.addOnClickListener(R.id.root_view);
        helper.addOnClickListener(R.id.icon_play);
    }


    /**
     * Integer division rounds down, so scores 70, 71 and 72 average to 71, and 70 and 71 average
     * to 70. size must not be zero, which the caller ensures.
     */
    private int average(List<Frame> frames, int size) {

        int total = 0;
        for (Frame myItem : frames) {
            total += myItem.getScore();
        }

        return total / size;
    }
}
