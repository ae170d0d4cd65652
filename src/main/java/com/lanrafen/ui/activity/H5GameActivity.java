/*
 * Loads the URL passed in the launch intent into MyWebView and takes over every later navigation.
 * Pay-scheme links are handed to other apps through ACTION_VIEW intents. Every other link loads in
 * the same view with a Referer header that follows the last URL loaded. Back steps through web
 * history before closing, while the header arrow closes at once.
 */
package com.lanrafen.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.lanrafen.R;
import com.lanrafen.ui.widget.MyWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * H5 游戏页
 */
public class H5GameActivity extends BaseActivity {

    @BindView(R.id.iv_header_back)
    ImageView iv_header_back;
    @BindView(R.id.webview)
    MyWebView webView;
    String url;

    /**
     * "title" is put into the extras, but onCreate reads only "url".
     */
    public static Intent getInitIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, H5GameActivity.class);
        intent.putExtra("title",title );
        intent.putExtra("url",url );
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_game);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        webView.setWebViewClient(new WebViewClient() {
            // Starts as a fixed value and is replaced after each load in the last branch. Example:
            // a first link A is requested with the fixed value, then a link B is requested with
            // Referer A.
            String referer = "http://www.shandw.com/";
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Referer", referer);
                // This scheme is handed off only when the package checked on the next line is
                // installed; otherwise a toast is shown and the WebView still does not load the
                // link.
                if (url.startsWith("weixin://wap/pay?")) {
                    boolean isAppInstalled = AppUtils.isAppInstalled("com.tencent.mm");
                    if (isAppInstalled){
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }else {
                        ToastUtils.showShort("请先安装微信!");
                        return true;
                    }

                }else if(url.startsWith("alipays://platformapi")){
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }else {
                    // Returning true after loading the URL here means the WebView does not also
                    // load it by itself, which would go out without the Referer header.
                    view.loadUrl(url, extraHeaders);
                    referer = url;
                    return true;
                }

            }
        });
        // This first load does not pass through shouldOverrideUrlLoading, so it carries no extra
        // Referer header.
        webView.loadUrl(url);
    }


    @OnClick(R.id.iv_header_back)
    void onBackClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history; the activity closes only when there is no earlier
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
