/*
 * Fills one recording row per frame with its text, explanation and score, colors the score badge
 * by score band, and tints the text by per-part scores. convert writes the plain text first, and
 * setTextSection may then replace it with a colored copy. How parts map to characters depends on
 * the subject id given to the three-argument constructor. Clicks on the row and on its play,
 * record and pause views go to the adapter's child-click listener.
 */
package com.lanrafen.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.bean.Frame;
import com.lanrafen.bean.TextScoresCache;

import java.util.List;

public class RecordingDetailsAdapter extends BaseQuickAdapter<Frame, BaseViewHolder> {

    private String mSubjectId; //学科id (CN: 中文EN:英文)
    public RecordingDetailsAdapter(int layoutResId, @Nullable List<Frame> data) {
        super(layoutResId, data);
    }
    public RecordingDetailsAdapter(int layoutResId, @Nullable List<Frame> data,String subjectId) {
        super(layoutResId, data);
        this.mSubjectId = subjectId;
    }

    @Override
    protected void convert(BaseViewHolder helper, Frame item) {
        // Plain text is set first so that a row without part scores, where setTextSection returns
        // early, does not keep spans from a recycled row.
        helper.setText(R.id.content, "" + item.getDisplayText() + "");
        helper.setText(R.id.translation, "" + item.getExplainText() + "");
        helper.setText(R.id.score, "" + item.getScore());

        // 添加内容每个字的评分
        setTextSection(helper,item);

        //添加评分
        setScore(helper,item);

        helper.addOnClickListener(R.id.root_view);
        helper.addOnClickListener(R.id.play);
        helper.addOnClickListener(R.id.record);
        helper.addOnClickListener(R.id.pause);
    }
    //设置评分
    private void setScore(BaseViewHolder helper, Frame item) {
        int score = item.getScore();
        // The bands are below 55, 55 to 69, and 70 to 85 inclusive. Everything else uses the last
        // background, including negative scores and scores above 85 such as 86.
        if (score >= 0 && score < 55) {
            helper.setBackgroundRes(R.id.score, R.mipmap.mz_fastscroller_color_crimson);

        } else if (score >= 55 && score < 70) {
            helper.setBackgroundRes(R.id.score, R.mipmap.mc_bg_week_switch_on_disable);


        } else if (score >= 70 && score <= 85) {
            helper.setBackgroundRes(R.id.score, R.mipmap.mc_bg_week_switch_on);

        } else {
            helper.setBackgroundRes(R.id.score, R.mipmap.mz_fastscroller_letter);
        }
    }

    // 设置句子评分
    private void setTextSection(@NonNull BaseViewHolder helper, @NonNull Frame item) {
        String text = item.getDisplayText();
        List<TextScoresCache> mArrayList = item.getTextScores();
        if (mArrayList == null || mArrayList.isEmpty()) {
            return;
        }

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        for (int i = 0; i < mArrayList.size(); i++) {

            TextScoresCache textScoresCache = mArrayList.get(i);
            int tempScore = textScoresCache.getScore();
            int beginindex = textScoresCache.getBeginindex();
            int endindex = textScoresCache.getEndindex();

            // Green is the default, so scores outside 0 to 100 stay green. A score of exactly 85
            // gets blue, because the blue check runs before the green one.
            int color = Color.GREEN;
            if (tempScore >= 0 && tempScore < 55) {
                color = Color.RED;
            } else if (tempScore >= 55 && tempScore < 70) {
                color = Color.GRAY;
            } else if (tempScore >= 70 && tempScore <= 85) {
                color = Color.BLUE;
            } else if (tempScore >= 85 && tempScore <= 100) {
                color = Color.GREEN;
            }

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            // For "EN" each score colors its own begin-to-end range, which must lie within the
            // text. For "CN" the i-th score colors the i-th character, so three scores color
            // characters 0, 1 and 2. Any other subject id adds no spans.
            if (mSubjectId.equals("EN")){
                stringBuilder.setSpan(foregroundColorSpan,beginindex,endindex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            }else if (mSubjectId.equals("CN")){
                stringBuilder.setSpan(foregroundColorSpan, i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        helper.setText(R.id.content, stringBuilder);
    }
}
