/*
 * onCreate passes this activity to SwipeBackHelper.getCurrentPage; subclasses then set their
 * content view and call the header helpers. Each helper finds one header view by id, makes it
 * visible, and sets its text, image or click listener. getNotchParams posts to the decor view so
 * the insets are read later. On Android 9 or newer with a display cutout, it sets the top spacer's
 * height to the safe top inset.
 */
package com.lanrafen.ui.activity;

import android.os.Bundle;
import android.os.Build;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.DeviceUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.lanrafen.R;

/**
 * Base of the app's activities: helpers for the shared header (layout_header) of the content
 * view, the same ids as BaseFragment uses. The header setters may only be called after
 * setContentView, and the layout must contain the id they look up.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 右滑返回，默认开启；不需要的页面自己关闭
        SwipeBackHelper.getCurrentPage(this);
    }

    // 返回键
    public void setBack() {
        ImageView iv_header_back = findViewById(R.id.iv_header_back);
        iv_header_back.setVisibility(View.VISIBLE);
        // Tapping the icon goes through onBackPressed, so any subclass override of back handling
        // also runs.
        iv_header_back.setOnClickListener(v -> onBackPressed());
    }

    // 设置标题
    public void setTitle(String title) {
        // A String argument picks this overload over Activity.setTitle(CharSequence), so the text
        // goes to the header view, not the window title.
        TextView tv_header_title = findViewById(R.id.tv_header_title);
        tv_header_title.setVisibility(View.VISIBLE);
        tv_header_title.setText(title);
    }

    // 设置标题右侧文字
    public void setRightTitle(String right_title, View.OnClickListener listener) {
        TextView tv_header_right = findViewById(R.id.tv_header_right);
        tv_header_right.setVisibility(View.VISIBLE);
        tv_header_right.setText(right_title);
        tv_header_right.setOnClickListener(listener);
    }

    // 设置标题右侧图标
    public void setHeaderRightImageView(int res, View.OnClickListener listener) {
        ImageView header_right_iv = findViewById(R.id.iv_header_right);
        header_right_iv.setVisibility(View.VISIBLE);
        // res is a drawable resource id.
        header_right_iv.setImageResource(res);
        header_right_iv.setOnClickListener(listener);
    }

    // 获取刘海屏安全区域，并按顶部安全距离调整顶部占位视图高度
    public void getNotchParams() {
        // 9.0以下无法判断刘海屏
        if (DeviceUtils.getSDKVersionCode() < Build.VERSION_CODES.P) {
            // DisplayCutout exists only from API 28, so on older systems the spacer keeps its
            // layout height.
            return;
        }
        View decorView = getWindow().getDecorView();
        // 在控件绘制完成后再获取
        decorView.post(() -> {
            // getRootWindowInsets returns null while the view is not attached to a window.
            WindowInsets windowInsets = decorView.getRootWindowInsets();
            if (windowInsets == null) {
                Log.e("TAG", "rootWindowInsets为空了");
                return;
            }
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            if (displayCutout == null) {
                return;
            }
            // 顶部安全距离为 0 时保留布局中的高度
            if (displayCutout.getSafeInsetTop() > 0) {
                // Any activity calling this needs view_top_offset in its layout.
                View view_top_offset = findViewById(R.id.view_top_offset);
                ViewGroup.LayoutParams layoutParams = view_top_offset.getLayoutParams();
                // The height is in pixels: a 96 px safe top inset makes the spacer 96 px tall.
                layoutParams.height = displayCutout.getSafeInsetTop();
                view_top_offset.setLayoutParams(layoutParams);
            }
        });
    }
}
