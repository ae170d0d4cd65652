/*
 * Binds AllClassifyActivity's two RecyclerView fields to their views by id, and clears them on
 * unbind. findRequiredViewAsType fails if an id is missing or has the wrong type.
 */
package com.lanrafen.ui.course.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class AllClassifyActivity_ViewBinding implements Unbinder {
    private AllClassifyActivity target;

    public AllClassifyActivity_ViewBinding(AllClassifyActivity target) {
        // The window's decor view serves as the root that the ids are searched under.
        this(target, target.getWindow().getDecorView());
    }

    public AllClassifyActivity_ViewBinding(AllClassifyActivity target, View source) {
        this.target = target;

        target.rcv_classify_level_1 = Utils.findRequiredViewAsType(source, R.id.rcv_classify_level_1, "field 'rcv_classify_level_1'", RecyclerView.class);
        target.rcv_classify_level_2 = Utils.findRequiredViewAsType(source, R.id.rcv_classify_level_2, "field 'rcv_classify_level_2'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AllClassifyActivity target = this.target;
        // Because target is set to null on the first call, a second unbind throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv_classify_level_1 = null;
        target.rcv_classify_level_2 = null;
    }
}
