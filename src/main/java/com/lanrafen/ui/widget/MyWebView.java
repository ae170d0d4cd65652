/*
 * A WebView that configures itself on construction: each of its four constructors calls initView
 * after super, so every creation path gets the same settings. It turns on JavaScript, DOM storage,
 * file access and script-opened windows, and applies the cache settings in sequence, so the last
 * call for each setting is the one in effect. It also installs a chrome client that logs page
 * console output and a client that keeps link navigation inside this view.
 */
package com.lanrafen.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanrafen.MyApplication;

/**
 * web 界面
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);

        initView();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Must run after the superclass constructor, because it reads getSettings() and installs
     * clients on the live view.
     */
    private void initView() {

        WebSettings settings = getSettings();

        settings.setAppCacheEnabled(false);///是否使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存，始终从网络加载

        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = MyApplication.C.getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);
        settings.setAllowFileAccess(true);
        // This follows the false set above, so the app cache ends up enabled, with the 8 MB limit
        // (1024 * 1024 * 8 = 8,388,608 bytes) and the path just set.
        settings.setAppCacheEnabled(true);

        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Logs each JavaScript console message with its line number and source at info
                // level. Returning true marks the message as handled.
                Log.i("123", consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());

                return true;
            }
        });


        setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Every URL the page navigates to is loaded in this same view. Returning true
                // tells WebView the navigation was handled here rather than passed to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

}
