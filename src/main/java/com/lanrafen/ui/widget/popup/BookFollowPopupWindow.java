/*
 * Lets the user switch follow-read on or off, or pass a watch-record request to the listener.
 * refresh loads the saved follow-read flag and styles the toggle from it. The toggle saves the
 * opposite value, tells the listener and closes the popup; the other two actions also close it.
 */
package com.lanrafen.ui.widget.popup;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.bean.Book;
import com.lanrafen.utils.SharePreferencesUtils;

/**
 * 跟读模式
 */
public class BookFollowPopupWindow extends BasePopupWindow {

    @BindView(R.id.followPic)
    ImageView followPic;
    @BindView(R.id.followText)
    TextView followText;

    /**
     * Holds the value read by the last refresh; openRead flips this value rather than reading the
     * setting again.
     */
    private boolean isFollowRead;
    private OnFollowReadListener mListener;
    private Resources resources;

    public void refresh() {
        isFollowRead = SharePreferencesUtils.getFollowRead();
        // When follow-read is on, the off icon, close text and white colour are shown, offering to
        // turn it off.
        followPic.setImageResource(isFollowRead ? R.mipmap.follow_off : R.mipmap.follow_on);
        followText.setText(isFollowRead ? R.string.close_read : R.string.open_read);

        resources = getBaseContext().getResources();
        followText.setTextColor(resources.getColor(isFollowRead ? R.color.white : R.color.common_blue));
    }

    public void setBook(Book book) {
    }

    public BookFollowPopupWindow(Context context) {
        super(context);
    }

    @Override
    public int layoutId() {
        return R.layout.pop_follow_setting;
    }

    @Override
    public void initListener() {
        refresh();
    }

    @OnClick(R.id.openRead)
    public void openRead() {
        // Saves and reports the same new value; for example, a stored true gives false in both.
        SharePreferencesUtils.saveFollowRead(!isFollowRead);
        if (mListener != null) {
            mListener.changeMode(!isFollowRead);
        }
        dissmiss();
    }

    @OnClick(R.id.watchRecord)
    public void watchRecord() {
        if (mListener != null) {
            mListener.watchRecord();
        }
        dissmiss();
    }

    @OnClick(R.id.root)
    public void exit() {
        dissmiss();
    }

    public interface OnFollowReadListener {
        void changeMode(boolean isFollowRead);

        void watchRecord();
    }

    public void setOnFollowReadListener(OnFollowReadListener l) {
        mListener = l;
    }
}
