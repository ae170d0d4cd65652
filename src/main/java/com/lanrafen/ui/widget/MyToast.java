/*
 * Shows a long-duration toast centered on screen, using the paint_black background and white text
 * color resources.
 */
package com.lanrafen.ui.widget;

import android.content.Context;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrafen.R;

public class MyToast {

    public static void showCenter(Context context, String content) {
        // The colors are read from the given context's resources on each call.
        ToastUtils.make()
                .setGravity(Gravity.CENTER, 0, 0)
                .setBgColor(context.getResources().getColor(R.color.paint_black))
                .setTextColor(context.getResources().getColor(R.color.white))
                .setDurationIsLong(true)
                .show(content);
    }
}
