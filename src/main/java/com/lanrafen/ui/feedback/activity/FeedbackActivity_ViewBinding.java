/*
 * Connects FeedbackActivity's annotated fields to views found under a root view, and routes taps
 * on the send button to sendMessage through a debouncing listener. The single-argument constructor
 * uses the window's decor view as the root. unbind clears every field and the listener, and may
 * run only once.
 */
package com.lanrafen.ui.feedback.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    /**
     * Keeps the send button so unbind can detach its click listener after the target's fields are
     * nulled.
     */
    private View view7f0801ca;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or a wrong type raises an error naming the field, so a layout mismatch
        // fails here and not later.
        target.rv_feedback = Utils.findRequiredViewAsType(source, R.id.rv_feedback, "field 'rv_feedback'", RecyclerView.class);
        target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_send, "field 'iv_send' and method 'sendMessage'");
        target.iv_send = Utils.castView(view, R.id.iv_send, "field 'iv_send'", ImageView.class);
        view7f0801ca = view;
        // Debouncing drops rapid repeat taps, which helps avoid sending duplicate feedback
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendMessage();
            }
        });
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind throws rather than failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_feedback = null;
        target.et_message = null;
        target.iv_send = null;
        target.refresh_layout = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view7f0801ca.setOnClickListener(null);
        view7f0801ca = null;
    }
}
