/*
 * Shows a prompt that suggests a yearly membership instead of the monthly one just chosen, and
 * reports the user's choice through IPayYearVipDialogCallBack. The user cannot dismiss it with
 * Back or an outside touch. ButterKnife binds the three text views and sends tv_cancel and
 * tv_agree clicks to onFinish and agree. Each handler dismisses the dialog and then calls the
 * matching callback method.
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

import com.jaychang.st.SimpleText;
import com.lanrafen.R;

public class PayYearVipDialog extends Dialog {

    @BindView(R.id.tv_cancel) TextView tv_cancel;
    @BindView(R.id.tv_agree) TextView tv_agree;
    @BindView(R.id.tv_content) TextView tv_content;

    /**
     * Receives the outcome. It must be non-null, because both click handlers call it without a
     * check.
     */
    IPayYearVipDialogCallBack iPayYearVipDialogCallBack;

    public PayYearVipDialog(@NonNull Activity activity, IPayYearVipDialogCallBack iPayYearVipDialogCallBack) {
        super(activity);
        this.iPayYearVipDialogCallBack = iPayYearVipDialogCallBack;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_year_vip_suggest);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout. Until this line the @BindView fields are null.
        ButterKnife.bind(this, this);
        // With Back and outside touches disabled, the user can close the dialog only through one
        // of the two buttons, and each button reports a choice.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // all() styles every occurrence of each phrase, so both the monthly and the yearly wording
        // appear red and bold wherever they occur in the sentence.
        SimpleText simpleText = SimpleText.from("您当前选择开通的是VIP一个月,建议开通会员一年," +
                "让孩子的畅学时间更长,每日学习费用更低!!!")
                .all("VIP一个月").textColor(R.color.md_red_400).bold()
                .all("会员一年").textColor(R.color.md_red_400).bold();

        tv_content.setText(simpleText);
    }

    @OnClick(R.id.tv_cancel) void onFinish() {
        dismiss();
        iPayYearVipDialogCallBack.disagree();
    }

    @OnClick(R.id.tv_agree) void agree() {
        dismiss();
        iPayYearVipDialogCallBack.agree();
    }

    public interface IPayYearVipDialogCallBack {
        void agree();
        void disagree();
    }
}
