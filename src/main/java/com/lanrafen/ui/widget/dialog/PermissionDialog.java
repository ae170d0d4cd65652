/*
 * Shows a permission request with caller-supplied text and reject and agree buttons, and reports
 * the choice through PermissionDialogCallBack. The user cannot dismiss it with Back or an outside
 * touch. It reuses the yearly-VIP suggestion layout and overwrites its title, button labels and
 * body in onCreate. Each click dismisses the dialog and then calls the matching callback method.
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

import com.lanrafen.R;

public class PermissionDialog extends Dialog {

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_cancel) TextView tv_cancel;
    @BindView(R.id.tv_agree) TextView tv_agree;
    @BindView(R.id.tv_content) TextView tv_content;

    PermissionDialogCallBack permissionDialogCallBack;
    /**
     * Body text for tv_content. It is held until onCreate because the views do not exist yet when
     * the constructor runs.
     */
    String content;

    public PermissionDialog(@NonNull Activity activity, String content, PermissionDialogCallBack permissionDialogCallBack) {
        super(activity);
        this.content = content;
        this.permissionDialogCallBack = permissionDialogCallBack;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must also contain tv_title, because this class's binding requires that view.
        setContentView(R.layout.dialog_pay_year_vip_suggest);
        ButterKnife.bind(this, this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // The title and button labels are set in code, replacing the texts the shared layout
        // defines.
        tv_title.setText("权限申请提示");
        tv_cancel.setText("拒绝");
        tv_agree.setText("同意");
        tv_content.setText(content);
    }

    @OnClick(R.id.tv_cancel) void onFinish() {
        dismiss();
        // A null callback would throw here, after the dialog has already been dismissed.
        permissionDialogCallBack.disagree();
    }

    @OnClick(R.id.tv_agree) void agree() {
        dismiss();
        permissionDialogCallBack.agree();
    }

    public interface PermissionDialogCallBack {
        void agree();
        void disagree();
    }
}
