/*
 * Binds H5GameActivity's MyWebView and header back arrow under a source view. Clicks on the arrow
 * are routed to onBackClick() through a debounced listener. unbind nulls both fields and detaches
 * that listener, and throws if called twice.
 */
package com.lanrafen.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;
import com.lanrafen.ui.widget.MyWebView;

public class H5GameActivity_ViewBinding implements Unbinder {
    private H5GameActivity target;

    private View view7f0801ab;

    public H5GameActivity_ViewBinding(H5GameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public H5GameActivity_ViewBinding(final H5GameActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", MyWebView.class);
        // One lookup serves both the field and the click method. The view is fetched once,
        // castView then checks it is an ImageView, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'iv_header_back' and method 'onBackClick'");
        target.iv_header_back = Utils.castView(view, R.id.iv_header_back, "field 'iv_header_back'", ImageView.class);
        view7f0801ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        H5GameActivity target = this.target;
        // target is nulled before the fields are cleared, so any later unbind call fails at this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.iv_header_back = null;

        // Detaching the listener drops the arrow's reference back to the activity.
        view7f0801ab.setOnClickListener(null);
        view7f0801ab = null;
    }
}
