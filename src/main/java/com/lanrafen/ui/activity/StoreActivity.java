/*
 * Opens the learning store in a WebView for a logged-in user, adding the user id to the page
 * address. A logged-out user sees a background image and a login dialog instead, and the dialog's
 * callback closes the activity. A login event from EventBus loads the store and closes the dialog.
 * The WebViewClient hands WeChat and Alipay payment URLs to outside apps. It loads every other URL
 * itself with a Referer header set to the previous URL. Leaving the store takes two back presses
 * within two seconds.
 */
package com.lanrafen.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrafen.R;
import com.lanrafen.data.UserData;
import com.lanrafen.messageEvent.UserLoginMessageEvent;
import com.lanrafen.ui.widget.MyWebView;
import com.lanrafen.ui.widget.dialog.Go2LoginDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreActivity extends BaseActivity {

    @BindView(R.id.webView)
    MyWebView webView;

    @BindView(R.id.iv_store_bg)
    ImageView iv_store_bg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);
        initView();

        // Registering with EventBus lets onUserLoginStatusChange receive login events that arrive
        // while this screen is open.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        setTitle("学习商城");
        setBack();

        // The cache is cleared, disk files included, before anything is loaded, so store pages are
        // fetched again each time the screen opens.
        webView.clearCache(true);


        if (UserData.isLogin()) {
            webView.loadUrl("http://www.store.example/store/index.html?userId=" + UserData.getCurrentUser().getUserId());
            webView.setVisibility(View.VISIBLE);
            iv_store_bg.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.GONE);
            iv_store_bg.setVisibility(View.VISIBLE);

            // The dialog is created only once; the lambda given to it finishes this activity when
            // the dialog calls it.
            if (go2LoginDialog == null) {
                go2LoginDialog = new Go2LoginDialog(this, () -> {
                    finish();

                });
            }

            go2LoginDialog.show();
        }
        // The client is set after the first loadUrl, so it applies to the navigations that follow.
        webView.setWebViewClient(new WebViewClient() {
            // The header starts at a fixed shop address and is then replaced by each URL loaded,
            // so every request sends the page it came from.
            String referer = "https://www.shop.example/";

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", referer);

                // WeChat pay links open through ACTION_VIEW only if that app's package is
                // installed; otherwise a toast asks the user to install WeChat. Returning true
                // keeps the WebView from loading the link.
                if (url.startsWith("weixin://wap/pay?")) { //唤启微信

                    if (AppUtils.isAppInstalled("com.tencent.mm")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort("请先安装微信!");
                    }

                    return true;
                } else if (url.startsWith("alipays://platformapi")) { //唤启支付宝

                    // Alipay links go to an outside app through ACTION_VIEW without an install
                    // check.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);

                    return true;
                }

                // The URL is loaded here by hand so the Referer header can be added.
                view.loadUrl(url, extraHeaders);

                referer = url;

                return true;
            }
        });
    }

    Go2LoginDialog go2LoginDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginMessageEvent userLoginMessageEvent) {
        // Only a change to logged-in does anything; a logout event leaves the page as it is.
        if (UserData.isLogin()) {
            webView.loadUrl("http://www.store.example/store/index.html?userId=" + UserData.getCurrentUser().getUserId());
            webView.setVisibility(View.VISIBLE);
            iv_store_bg.setVisibility(View.GONE);

            if (go2LoginDialog != null && go2LoginDialog.isShowing()) {
                go2LoginDialog.dismiss();
            }
        }
    }

    /**
     * The value starts at 0, so the first press always shows the toast.
     */
    long lastBackPressTime;

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // For example, a press at 10000 ms shows the toast and stores 10000; a press at 11500 ms
        // (gap 1500) closes the screen; a press at 12500 ms (gap 2500) would show the toast again
        // instead.
        if (currentTime - lastBackPressTime > 2000) {
            lastBackPressTime = currentTime;
            ToastUtils.showShort("再按一次返回键退出商城");
        } else {
            super.onBackPressed();
        }
    }
}
