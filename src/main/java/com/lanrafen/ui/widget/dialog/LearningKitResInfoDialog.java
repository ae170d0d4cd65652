/*
 * Dialog that shows a learning kit's resInfo text in an editable field, with a copy button and an
 * OK button that dismisses it. The views are bound in onCreate, so the fields stay null until the
 * dialog is first shown.
 */
package com.lanrafen.ui.widget.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrafen.R;
import com.lanrafen.bean.LearningKit;

/**
 * Shows where a learning kit's files can be fetched (its resInfo text) and lets the user copy it.
 */
public class LearningKitResInfoDialog extends Dialog {

    @BindView(R.id.et_res_info)
    EditText et_res_info;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    private final LearningKit learningKit;

    public LearningKitResInfoDialog(Context context, LearningKit learningKit) {
        super(context);
        this.learningKit = learningKit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_learning_kit_res_info);
        // The dialog is both target and view source; binding must follow setContentView so the ids
        // can be found.
        ButterKnife.bind(this, this);
        et_res_info.setText(learningKit.getResInfo());
        tv_copy.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the field's current text, so any edits the user made are copied too.
            cm.setPrimaryClip(ClipData.newPlainText("Label", et_res_info.getText().toString()));
            ToastUtils.showShort("已复制到剪贴板");
        });
        tv_ok.setOnClickListener(v -> dismiss());
    }
}
