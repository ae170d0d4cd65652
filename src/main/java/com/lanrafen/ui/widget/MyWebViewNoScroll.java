package com.lanrafen.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView that lays out its whole content height, for rich text inside a scrolling parent (the
 * parent scrolls, the web view never does).
 */
public class MyWebViewNoScroll extends WebView {

    public MyWebViewNoScroll(Context context) {
        super(context);
        initView();
    }

    public MyWebViewNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyWebViewNoScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 图片按屏幕宽度显示
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // 链接在本控件内打开
        setWebViewClient(new WebViewClient());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure with the largest possible height so the whole page shows and it never scrolls
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
