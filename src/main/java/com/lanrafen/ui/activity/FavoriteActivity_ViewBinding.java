/*
 * Binds FavoriteActivity's course RecyclerView by looking it up under a source view, and sets that
 * field back to null on unbind.
 */
package com.lanrafen.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class FavoriteActivity_ViewBinding implements Unbinder {
    private FavoriteActivity target;

    /**
     * Uses the activity window's decor view as the lookup root, so the activity's layout must
     * already be set when this runs.
     */
    public FavoriteActivity_ViewBinding(FavoriteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FavoriteActivity_ViewBinding(FavoriteActivity target, View source) {
        this.target = target;

        target.rcv_course_List = Utils.findRequiredViewAsType(source, R.id.rcv_course_List, "field 'rcv_course_List'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FavoriteActivity target = this.target;
        // A second unbind fails here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv_course_List = null;
    }
}
