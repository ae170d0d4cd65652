/*
 * Connects ClosingAppDialog's annotated fields and click methods to views in its layout. The
 * constructor looks up each required view by id, casts it, assigns the dialog's field and, for the
 * two text buttons, attaches a click listener that calls onFinish or onShare. unbind undoes all of
 * this exactly once.
 */
package com.lanrafen.ui.widget.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class ClosingAppDialog_ViewBinding implements Unbinder {
    private ClosingAppDialog target;

    /**
     * These hold the clickable views so that unbind can later remove their listeners.
     */
    private View finishView;
    private View shareView;

    @UiThread
    public ClosingAppDialog_ViewBinding(ClosingAppDialog target) {
        // Searching starts from the dialog window's decor view, so the layout must already be set.
        // Otherwise the required lookups fail and report the field and method names given in the
        // description strings.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClosingAppDialog_ViewBinding(final ClosingAppDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onFinish'");
        target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
        finishView = view;
        // A debouncing listener ignores a click that follows another too closely. This keeps a
        // quick double tap from running onFinish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onFinish();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onShare'");
        target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onShare();
            }
        });
        // The checkbox gets no listener because its state is only read when one of the buttons is
        // clicked.
        target.cb_never_hint = Utils.findRequiredViewAsType(source, R.id.cb_never_hint, "field 'cb_never_hint'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClosingAppDialog target = this.target;
        // The target is nulled below, so a second call to unbind is rejected here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields and listeners drops the references that tie the views, the dialog
        // and this binding to each other.
        target.tv_finish = null;
        target.tv_share = null;
        target.cb_never_hint = null;

        finishView.setOnClickListener(null);
        finishView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
