/*
 * Shows the service-agreement and privacy-policy consent prompt and reports accept or decline
 * through IServicePrivacyCallBack. The user cannot dismiss it with Back or an outside touch. The
 * body starts with the app name, read at runtime, followed by a notice on rules of use. In that
 * notice the two bracketed document titles are red, bold and clickable. Tapping either one opens a
 * web view page for that document while the dialog stays open. Only tv_finish and tv_agree close
 * it, each dismissing first and then calling disagree or agree.
 */
package com.lanrafen.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.jaychang.st.SimpleText;
import com.lanrafen.R;
import com.lanrafen.ui.Navigator;

public class ServiceAndPrivacyDialog extends Dialog {

    @BindView(R.id.tv_finish) TextView tv_finish;
    @BindView(R.id.tv_agree) TextView tv_agree;
    @BindView(R.id.tv_content) TextView tv_content;

    IServicePrivacyCallBack iServicePrivacyCallBack;

    public ServiceAndPrivacyDialog(@NonNull Activity activity, IServicePrivacyCallBack iServicePrivacyCallBack) {
        super(activity);
        this.iServicePrivacyCallBack = iServicePrivacyCallBack;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service_privacy);
        // Must precede building the text below, because the click spans are attached to
        // tv_content, which is null until binding.
        ButterKnife.bind(this, this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Each document URL is a fixed host prefix joined with the path held in a string resource,
        // and getContext() is read at tap time. The two trailing true flags are passed through to
        // Navigator unchanged.
        SimpleText text = SimpleText.from("欢迎您使用" + AppUtils.getAppName() + "\n" +
                "您应对您输入的内容负责，您输入、输出/生成、传播的信息应自觉遵守法律、行政法规，遵守公共秩序，尊重社会公德和伦理道德、社会主义核心价值观、国家利益、尊重他人合法权益、道德风尚和信息真实性等“七条底线”要求。\n" +
                "请您务必审慎阅读并充分了解《服务协议》和《隐私政策》中的各项条款,点击同意表示您已阅读并同意全部条款。")
                                      .all("《服务协议》").textColor(R.color.md_red_400).bold().onClick(tv_content,
                        (sequence, range, tag) -> Navigator.go2WebViewActivity(getContext(), "用户服务协议", "http://www.study-app.example" + getContext().getString(R.string.useragreement_html), true, true))
                                      .all("《隐私政策》").textColor(R.color.md_red_400).bold().onClick(tv_content,
                        (sequence, range, tag) -> Navigator.go2WebViewActivity(getContext(), "用户隐私政策", "http://www.study-app.example" + getContext().getString(R.string.privacypolicy_html), true, true));
        // The clickable ranges take effect only once this text is set on tv_content, the same view
        // the onClick calls named.
        tv_content.setText(text);
    }

    /**
     * tv_finish acts as the decline button and leads to the disagree callback.
     */
    @OnClick(R.id.tv_finish) void onFinish() {
        dismiss();
        iServicePrivacyCallBack.disagree();
    }

    @OnClick(R.id.tv_agree) void agree() {
        dismiss();
        iServicePrivacyCallBack.agree();
    }

    public interface IServicePrivacyCallBack {
        void agree();
        void disagree();
    }
}
