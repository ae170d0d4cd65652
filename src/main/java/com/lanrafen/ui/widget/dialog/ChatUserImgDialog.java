/*
 * A dialog that shows the image at imgUrl and asks for a text question about it. On submit, the
 * text and the same URL go to the IOnChatMessageSubmit callback, and the dialog closes.
 */
package com.lanrafen.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanrafen.R;
import com.lanrafen.ui.widget.MyToast;

public class ChatUserImgDialog extends Dialog {
    @BindView(R.id.iv_content)
    ImageView iv_content;
    @BindView(R.id.et_message)
    EditText et_message;
    String imgUrl;
    IOnChatMessageSubmit onChatMessageSubmit;

    public ChatUserImgDialog(Context context, String imgUrl,
        IOnChatMessageSubmit onChatMessageSubmit) {
        super(context);
        this.imgUrl = imgUrl;
        this.onChatMessageSubmit = onChatMessageSubmit;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chat_user_img);
        // Binding must come after setContentView, since it looks up iv_content and et_message in
        // the inflated layout.
        ButterKnife.bind(this, this);
        Glide.with(iv_content).load(imgUrl).into(iv_content);
    }


    @OnClick(R.id.tv_cancel)
    void tvCancel() {
        dismiss();
    }


    @OnClick(R.id.tv_submit)
    void submit() {
        // TextUtils.isEmpty is true only for empty text, so whitespace-only input such as "  "
        // passes this check and is submitted.
        if (TextUtils.isEmpty(et_message.getText().toString())) {
            MyToast.showCenter(getContext(), "问题不能为空！");
        } else {
            // The callback runs before dismiss, with the text read again from the field.
            onChatMessageSubmit.chatImgSubmit(et_message.getText().toString(), imgUrl);
            dismiss();

        }

    }

    /**
     * 提交图片及问题
     */
    public interface IOnChatMessageSubmit {
        void chatImgSubmit(String message, String imgUrl);
    }
}
