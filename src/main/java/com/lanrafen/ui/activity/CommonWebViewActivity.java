/*
 * Opens a URL in a MyWebView. The launch intent decides the title, whether the header bar shows
 * and whether swipe-back is allowed. The back key first steps back through the page history and
 * closes the screen only when there is no earlier page.
 */
package com.lanrafen.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.lanrafen.R;
import com.lanrafen.ui.widget.MyWebView;

public class CommonWebViewActivity extends BaseActivity {

    @BindView(R.id.webview)
    MyWebView webView;

    @BindView(R.id.ll_header)
    LinearLayout ll_header;

    String title;

    String url;

    boolean showActionbar;

    boolean canSwipeBack;


    /**
     * The extras are stored under "title", "url", "showActionbar" and "canSwipeBack", the same
     * keys onCreate reads.
     */
    public static Intent getInitIntent(Context context, String title, String url, boolean showActionbar, boolean canSwipeBack) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("showActionbar", showActionbar);
        intent.putExtra("canSwipeBack", canSwipeBack);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // If the extras are missing, the header is hidden and swipe-back stays enabled.
        showActionbar = getIntent().getBooleanExtra("showActionbar", false);
        canSwipeBack = getIntent().getBooleanExtra("canSwipeBack", true);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(canSwipeBack);//默认也是true
        ll_header.setVisibility(showActionbar ? View.VISIBLE : View.GONE);
        // The page load starts only after the header and swipe settings are applied.
        webView.loadUrl(url);
        setBack();
        setTitle(title);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
