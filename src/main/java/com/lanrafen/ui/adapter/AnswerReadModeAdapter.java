/*
 * Pages through a fixed set of up to three images in a ViewPager. The constructor builds one
 * ImageView per page up front. instantiateItem adds that same prebuilt view to the container and
 * returns it as the page key, and destroyItem removes it again, so views are reused rather than
 * recreated.
 */
package com.lanrafen.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lanrafen.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AnswerReadModeAdapter extends PagerAdapter {
    private final Context mContext;
    /**
     * Page drawables in display order, where page i shows entry i.
     */
    private List<Integer> images = Arrays.asList(
            R.drawable.play_sentence_follow_2,
            R.drawable.play_sentence_follow_3,
            R.drawable.play_sentence_follow_1
    );
    private List<ImageView> imageViews;

    public AnswerReadModeAdapter(Context mContext, int size) {
        this.mContext = mContext;
        initData(size);
    }

    /**
     * size must be between 0 and 3, because images.get(i) throws IndexOutOfBoundsException past
     * the third drawable. Example: size 2 gives two pages showing play_sentence_follow_2 then
     * play_sentence_follow_3.
     */
    private void initData(int size) {
        imageViews = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(mContext);
            int imageResId = images.get(i);
            imageView.setImageResource(imageResId);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViews.add(imageView);
        }
    }

    @Override
    public int getCount() {
        return imageViews.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(imageViews.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = imageViews.get(position);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the ImageView itself as the
        // page's key object.
        return view == object;
    }
}
