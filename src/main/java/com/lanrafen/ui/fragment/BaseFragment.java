/*
 * Shared base for fragments with a header bar. It fills in the title, the left title and up to two
 * right-side icons by looking up fixed view ids in the fragment's view. It runs a one-time data
 * load once the fragment is both visible and has its activity created. It also sizes a top spacer
 * view to the display cutout. onActivityCreated and setUserVisibleHint each record one of the two
 * conditions and call prepareFetchData, so whichever of them arrives second triggers fetchData.
 */
package com.lanrafen.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.DeviceUtils;
import com.lanrafen.R;

public abstract class BaseFragment extends Fragment {
    /**
     * Last value passed to setUserVisibleHint. It is false until the host calls that method, so a
     * fragment whose hint is never set never reaches fetchData.
     */
    protected boolean isVisibleToUser;
    protected boolean isViewInitiated;
    /**
     * Set after the first fetchData, so later calls skip the load unless forceUpdate is passed.
     */
    protected boolean isDataInitiated;
    // 设置标题
    public void setTitle(String title) {
        // getView() is only non-null between onCreateView and onDestroyView, so these setters must
        // be called in that window, and the layout must contain the header ids.
        TextView tv_header_title = getView().findViewById(R.id.tv_header_title);
        tv_header_title.setVisibility(View.VISIBLE);
        tv_header_title.setText(title);
    }

    // 设置左边标题
    public void setLeftTitle(String left_title) {
        TextView tv_header_left_title = getView().findViewById(R.id.tv_header_left_title);
        tv_header_left_title.setVisibility(View.VISIBLE);
        tv_header_left_title.setText(left_title);
    }
    // 设置左边标题
    public void setLeftTitle(String left_title, int color) {
        TextView tv_header_left_title = getView().findViewById(R.id.tv_header_left_title);
        tv_header_left_title.setVisibility(View.VISIBLE);
        tv_header_left_title.setText(left_title);
        tv_header_left_title.setTextColor(color);
    }

    // 设置标题右侧图标
    public void setHeaderRightImageView(int res,View.OnClickListener listener) {
        ImageView header_right_iv = getView().findViewById(R.id.iv_header_right);
        header_right_iv.setVisibility(View.VISIBLE);
        header_right_iv.setImageResource(res);
        header_right_iv.setOnClickListener(listener);
    }
    // 设置标题右侧图标，第二个
    public void setHeaderRightImageView2(int res,View.OnClickListener listener) {
        // Same as setHeaderRightImageView but targets the second right icon slot, so both icons
        // can be shown at once.
        ImageView header_right_iv = getView().findViewById(R.id.iv_header_right_2);
        header_right_iv.setVisibility(View.VISIBLE);
        header_right_iv.setImageResource(res);
        header_right_iv.setOnClickListener(listener);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    public boolean prepareFetchData() {
        return prepareFetchData(false);
    }

    public boolean prepareFetchData(boolean forceUpdate) {
        // Example: setUserVisibleHint(true) before onActivityCreated returns false because the
        // view is not initiated. onActivityCreated then fetches and returns true. A later
        // setUserVisibleHint(true) returns false until prepareFetchData(true) forces a reload.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            fetchData();
            // Set once fetchData returns, so the flag records that fetchData ran, not that any
            // data it started has arrived.
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    /**
     * Hook for subclasses. It is empty here, so prepareFetchData only sets the flag.
     */
    public void fetchData() {
    }
    // 获取刘海屏安全区域，并按顶部安全距离调整顶部占位视图高度
    public void getNotchParams() {
        // 9.0以下无法判断刘海屏
        if (DeviceUtils.getSDKVersionCode() < 28) {
            return;
        }
        View decorView = getActivity().getWindow().getDecorView();
        // 在控件绘制完成后再获取
        decorView.post(new Runnable() {
            @Override
            public void run() {
                //获取WindowInsets
                WindowInsets windowInsets = decorView.getRootWindowInsets();
                if (windowInsets == null) {
                    Log.e("TAG", "rootWindowInsets为空了");
                    return;
                }
                //通过WindowInsets.getDisplayCutout()来获取DisplayCutout对象
                DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                if (displayCutout == null) {
                    return;
                }
                //安全区域距离屏幕左边的距离 SafeInsetLeft
                Log.e("TAG", "安全区域距离屏幕左边的距离 SafeInsetLeft:" + displayCutout.getSafeInsetLeft());
                //安全区域距离屏幕右边的距离 SafeInsetRight
                Log.e("TAG", "安全区域距离屏幕右部的距离 SafeInsetRight:" + displayCutout.getSafeInsetRight());
                //安全区域距离屏幕顶部的距离 SafeInsetTop
                Log.e("TAG", "安全区域距离屏幕顶部的距离 SafeInsetTop:" + displayCutout.getSafeInsetTop());
                //安全区域距离屏幕底部的距离 SafeInsetBottom
                Log.e("TAG", "安全区域距离屏幕底部的距离 SafeInsetBottom:" + displayCutout.getSafeInsetBottom());
                // getView() is checked because the posted task may run after the fragment's view
                // is gone. Example: a top inset of 80 px makes view_top_offset 80 px tall, while
                // an inset of zero leaves it untouched.
                if(displayCutout.getSafeInsetTop()>0 && getView() != null){
                    View view_top_offset = getView().findViewById(R.id.view_top_offset);
                    ViewGroup.LayoutParams layoutParams = view_top_offset.getLayoutParams();
                    layoutParams.height = displayCutout.getSafeInsetTop();
                    view_top_offset.setLayoutParams(layoutParams);
                }
            }
        });
    }
}
