/*
 * Connects SomeReadFragment's fields to the views in its inflated layout and routes clicks on the
 * page image to onImageClick; unbind undoes both.
 */
package com.lanrafen.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;
import com.lanrafen.ui.widget.CropFrameView2;

public class SomeReadFragment_ViewBinding implements Unbinder {
    private SomeReadFragment target;

    /**
     * Holds the clickable image view so unbind can detach its listener.
     */
    private View view7f0801b6;

    @UiThread
    public SomeReadFragment_ViewBinding(final SomeReadFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method, when the id is not in the layout.
        view = Utils.findRequiredView(source, R.id.iv_lesson, "field 'ivLesson' and method 'onImageClick'");
        target.ivLesson = Utils.castView(view, R.id.iv_lesson, "field 'ivLesson'", ImageView.class);
        view7f0801b6 = view;
        // DebouncingOnClickListener drops clicks that arrive too close together.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageClick();
            }
        });
        target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
        target.cropView = Utils.findRequiredViewAsType(source, R.id.cropView, "field 'cropView'", CropFrameView2.class);
        target.aTips = Utils.findRequiredViewAsType(source, R.id.aTips, "field 'aTips'", CropFrameView2.class);
        target.bTips = Utils.findRequiredViewAsType(source, R.id.bTips, "field 'bTips'", CropFrameView2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SomeReadFragment target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLesson = null;
        target.fl_container = null;
        target.cropView = null;
        target.aTips = null;
        target.bTips = null;

        // Detaching the listener stops the view from holding a reference back to the fragment.
        view7f0801b6.setOnClickListener(null);
        view7f0801b6 = null;
    }
}
