/*
 * Binds SquareFragment's refresh layout and list to views found by id, failing if either is
 * missing, and clears both on unbind.
 */
package com.lanrafen.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class SquareFragment_ViewBinding implements Unbinder {
    private SquareFragment target;

    @UiThread
    public SquareFragment_ViewBinding(SquareFragment target, View source) {
        this.target = target;

        // Each view is also checked against the field's type when cast.
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
        target.rcv_learning_kit = Utils.findRequiredViewAsType(source, R.id.rcv_learning_kit, "field 'rcv_learning_kit'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SquareFragment target = this.target;
        // Calling unbind twice throws; SquareFragment avoids this by nulling its unbinder after
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh_layout = null;
        target.rcv_learning_kit = null;
    }
}
