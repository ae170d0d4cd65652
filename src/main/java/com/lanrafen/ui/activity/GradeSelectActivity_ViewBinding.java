/*
 * Connects GradeSelectActivity to its layout. It fills the grade RecyclerView field and attaches
 * click listeners to the skip and start views, which call skip() and go2Study(). Those two views
 * are kept in fields only so unbind can detach their listeners and drop the references.
 */
package com.lanrafen.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class GradeSelectActivity_ViewBinding implements Unbinder {
    private GradeSelectActivity target;

    private View view7f080415;
    private View view7f0803ce;

    public GradeSelectActivity_ViewBinding(GradeSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GradeSelectActivity_ViewBinding(final GradeSelectActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing under source or has the wrong type; the quoted
        // text names the field or method in that error.
        target.rcv_grade = Utils.findRequiredViewAsType(source, R.id.rcv_grade, "field 'rcv_grade'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_skip, "method 'skip'");
        view7f080415 = view;
        // A DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // fast double tap reaches skip() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skip();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_study, "method 'go2Study'");
        view7f0803ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.go2Study();
            }
        });
    }

    @Override
    public void unbind() {
        GradeSelectActivity target = this.target;
        // Unbinding twice throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv_grade = null;

        // Removing the listeners drops the views' references back to the activity through the
        // anonymous classes.
        view7f080415.setOnClickListener(null);
        view7f080415 = null;
        view7f0803ce.setOnClickListener(null);
        view7f0803ce = null;
    }
}
