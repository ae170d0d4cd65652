package com.lanrafen.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanrafen.ui.widget.CropFrameView2;
import com.lanrafen.ui.widget.FrameView2;

/**
 * Builds the highlight shown on a page while a frame is read: a red border around the frame
 * (readShowType 1) or an enlarged copy of the frame's part of the page over it (readShowType 2).
 */
public class ClickReadTipsFactory {

    private static final int TYPE_AMPLIFICATION = 2;
    /** 放大倍数 */
    private static final float SCALE = 1.5f;

    private static final ClickReadTipsFactory instance = new ClickReadTipsFactory();

    public static ClickReadTipsFactory getInstance() {
        return instance;
    }

    public ClickReadTips createClickReadTips(CropFrameView2 cropView, Bitmap source, FrameView2 frameView, int readShowType) {
        if (readShowType == TYPE_AMPLIFICATION) {
            return () -> showAmplification(cropView, source, frameView);
        }
        return () -> frameView.setBackgroundColor(FrameView2.BgColor.RED);
    }

    /**
     * The page bitmap is drawn at the width of the frame's container, so the frame's rectangle
     * maps back to the bitmap by that ratio.
     */
    private void showAmplification(CropFrameView2 cropView, Bitmap source, FrameView2 frameView) {
        View parent = (View) frameView.getParent();
        if (source == null || parent == null || parent.getWidth() == 0) {
            return;
        }
        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) frameView.getLayoutParams();
        double ratio = source.getWidth() / (double) parent.getWidth();
        int x = clamp((int) (frameParams.leftMargin * ratio), source.getWidth() - 1);
        int y = clamp((int) (frameParams.topMargin * ratio), source.getHeight() - 1);
        int w = Math.max(1, Math.min((int) (frameParams.width * ratio), source.getWidth() - x));
        int h = Math.max(1, Math.min((int) (frameParams.height * ratio), source.getHeight() - y));
        cropView.setScaleType(ImageView.ScaleType.FIT_XY);
        cropView.setImageBitmap(Bitmap.createBitmap(source, x, y, w, h));

        // 放大后的图以原区域为中心
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cropView.getLayoutParams();
        params.width = (int) (frameParams.width * SCALE);
        params.height = (int) (frameParams.height * SCALE);
        params.leftMargin = Math.max(0, frameParams.leftMargin - (params.width - frameParams.width) / 2);
        params.topMargin = Math.max(0, frameParams.topMargin - (params.height - frameParams.height) / 2);
        cropView.setLayoutParams(params);
        cropView.bringToFront();
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }

    public interface ClickReadTips {
        void showTips();
    }
}
