/*
 * Shows stroke-order pages for a single Chinese character in a web view. onActivityCreated sets
 * the title, loads the page for the current word, and installs a client that removes two page
 * sections once loading finishes. search reads the text field, accepts only one CJK ideograph,
 * stores it in word and reloads the page. The three preset buttons fill the field with a fixed
 * character and run the same search.
 */
package com.lanrafen.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrafen.R;
import com.lanrafen.ui.widget.MyWebView;

public class HandWritingFragment extends BaseMainTabFragment{

    @BindView(R.id.et_word)
    EditText et_word;
    @BindView(R.id.webview)
    MyWebView webView;

    /**
     * The character sent in the page's character query parameter; it starts empty, so the first
     * load carries no character.
     */
    String word="";

    private Unbinder unbinder;

    public static HandWritingFragment newInstance() {
        return new HandWritingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hand_writing, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("汉字笔画");
        loadUrl();

        getNotchParams();

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Remove the page's bottom bar and audio block
                view.evaluateJavascript("(function() {    var div = document.getElementsByClassName('bottom')[0];    if(div) { div.parentNode.removeChild(div); } })();", null);
                // Like the script above, this removes only the first element with its class and
                // does nothing if there is none.
                view.evaluateJavascript("(function() {    var div = document.getElementsByClassName('audio')[0];    if(div) { div.parentNode.removeChild(div); } })();", null);
            }
        });
    }

    @OnClick(R.id.bt_search)
    void search(){
        // The keyboard is hidden before validation, so it closes even when the input is rejected.
        InputMethodManager imm = (InputMethodManager) et_word.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_word.getWindowToken(), 0);

        word=et_word.getText().toString();
        // Only exactly one character in the range U+4E00 to U+9FA5 passes. For example, an empty
        // field, two characters or a Latin letter show the toast and keep the current page.
        if(word.length()==1 && word.matches("[\\u4e00-\\u9fa5]+")){
            loadUrl();
        }else{
            ToastUtils.showLong("只可以输入一个汉字哦!");
        }
    }

    @OnClick(R.id.button_ke)
    void searchByButtonKe(){
        // The preset buttons reuse search, so the same keyboard hiding and validation apply.
        et_word.setText("课");
        search();
    }

    @OnClick(R.id.button_tian)
    void searchByButtonTian(){
        et_word.setText("田");
        search();
    }

    @OnClick(R.id.button_wen)
    void searchByButtonWen(){
        et_word.setText("文");
        search();
    }

    void loadUrl(){
        // The base address can be overridden with the handwriting.url system property, and the
        // word is appended after it as the character parameter.
        String url=System.getProperty("handwriting.url", "https://www.handwriting-host.example/share/webapp/handwriting/index.html")+"?character="+word;
        webView.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        // Unbinding after super.onDestroyView clears the EditText and web view fields.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public String getBottomNavText() {
        return "笔画";
    }

    @Override
    public int getIconResSelected() {
        return R.mipmap.ic_ella_selected;
    }

    @Override
    public int getIconResUnSelect() {
        return R.mipmap.ic_ella_unselected;
    }
}
