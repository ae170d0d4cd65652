/*
 * Shows a bottom sheet with a grid of avatars supplied by SelectAvatarAdapter. It passes the
 * user's current avatar URL to the adapter and forwards avatar taps to the listener given in the
 * constructor. The adapter and grid are created in onCreate, so setUserAvatarUrl works only after
 * the dialog has been created.
 */
package com.lanrafen.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanrafen.R;
import com.lanrafen.ui.adapter.SelectAvatarAdapter;

public class SelectAvatarDialog extends BottomSheetDialog {

    private RecyclerView rcv_avatar;
    private SelectAvatarAdapter selectAvatarAdapter;
    private SelectAvatarAdapter.OnAvatarClickListener onAvatarClickListener;
    private String userAvatarUrl;

    public SelectAvatarDialog(@NonNull Context context, SelectAvatarAdapter.OnAvatarClickListener onAvatarClickListener,
                              String userAvatarUrl) {
        super(context);
        this.onAvatarClickListener = onAvatarClickListener;
        this.userAvatarUrl = userAvatarUrl;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_avatar);

        // Half the screen height in pixels, using integer division. For example, a 2400-pixel
        // screen gives 1200 and a 2401-pixel screen also gives 1200.
        int h = ScreenUtils.getScreenHeight() / 2;

        // The window is full width with a fixed height, and the gravity set just below anchors it
        // to the bottom of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, h);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
        rcv_avatar = findViewById(R.id.rvc_avatar);
        // Four columns per row, so 10 avatars fill two full rows and a third row with two.
        rcv_avatar.setLayoutManager(new GridLayoutManager(getContext(), 4));
        selectAvatarAdapter = new SelectAvatarAdapter(onAvatarClickListener);
        // The URL from the constructor is applied before the adapter is attached, so the first
        // layout pass already reflects it.
        selectAvatarAdapter.setUserAvatarUrl(userAvatarUrl);
        rcv_avatar.setAdapter(selectAvatarAdapter);
    }

    /**
     * Precondition: onCreate has already run, otherwise selectAvatarAdapter is null and this
     * throws NullPointerException. notifyDataSetChanged rebinds every cell so the new URL takes
     * effect.
     */
    public void setUserAvatarUrl(String userAvatarUrl) {
        selectAvatarAdapter.setUserAvatarUrl(userAvatarUrl);
        selectAvatarAdapter.notifyDataSetChanged();
    }

}
