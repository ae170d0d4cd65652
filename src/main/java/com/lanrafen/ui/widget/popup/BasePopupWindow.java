package com.lanrafen.ui.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

/**
 * Base of the click-read popups: a full-screen popup whose content is layoutId(), bound with
 * ButterKnife. The constructor runs initData() and then initListener(), so a subclass's fields
 * set after super(...) are not yet assigned in those hooks.
 */
public abstract class BasePopupWindow extends PopupWindow {

    private final Context mContext;

    public BasePopupWindow(Context context) {
        super(context);
        this.mContext = context;
        View contentView = LayoutInflater.from(context).inflate(layoutId(), null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        setOutsideTouchable(outsideTouchable());
        initData();
        initListener();
    }

    public abstract int layoutId();

    public abstract void initListener();

    protected void initData() {
    }

    /**
     * 点击外部是否关闭
     */
    protected boolean outsideTouchable() {
        return true;
    }

    public void dissmiss() {
        if (isShowing()) {
            dismiss();
        }
    }

    public Context getBaseContext() {
        return mContext;
    }

    public Activity getBaseActivity() {
        return (Activity) mContext;
    }
}
