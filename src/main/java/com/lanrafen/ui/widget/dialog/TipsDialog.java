/*
 * Shows an image popup for a Tips item on a transparent window, loading the image with Glide. The
 * user cannot dismiss it with Back or an outside touch. A tap on the image reports the Tips
 * through onTipsImageClick, and a tap on iv_cancel reports onTipsCloseClick. Both handlers dismiss
 * the dialog before calling back.
 */
package com.lanrafen.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanrafen.R;
import com.lanrafen.bean.Tips;

public class TipsDialog extends Dialog {

    @BindView(R.id.iv_image) ImageView iv_image;

    /**
     * Must be non-null. onCreate reads its image URL and onImageClick hands it back to the
     * callback.
     */
    Tips tip;
    ITipDialogCallBack tipDialogCallBack;

    public TipsDialog(Context context, Tips tip, ITipDialogCallBack tipDialogCallBack) {
        super(context);
        this.tip = tip;
        this.tipDialogCallBack = tipDialogCallBack;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        ButterKnife.bind(this, this);
        // Removes the default dialog background so only the layout's own content, the image and
        // close control, is drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Glide loads the image asynchronously, so iv_image may stay empty briefly after the
        // dialog appears.
        Glide.with(getContext()).load(tip.getImageUrl()).into(iv_image);
    }

    @OnClick(R.id.iv_image) void onImageClick() {
        dismiss();
        tipDialogCallBack.onTipsImageClick(tip);
    }

    /**
     * iv_cancel has no field and is bound only for its click.
     */
    @OnClick(R.id.iv_cancel) void close() {
        dismiss();
        tipDialogCallBack.onTipsCloseClick();
    }

    public interface ITipDialogCallBack {
        void onTipsImageClick(Tips tips);
        void onTipsCloseClick();
    }
}
