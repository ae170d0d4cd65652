/*
 * Connects LearningKitListBySearchActivity to its views: fills the search field and result list,
 * and makes the search text view call search() through a debounced click listener. unbind nulls
 * both fields and removes that listener; a second call throws.
 */
package com.lanrafen.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class LearningKitListBySearchActivity_ViewBinding implements Unbinder {
    private LearningKitListBySearchActivity target;

    private View view7f080411;

    public LearningKitListBySearchActivity_ViewBinding(LearningKitListBySearchActivity target) {
        // Uses the window's decor view as the lookup root, so setContentView must have run before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public LearningKitListBySearchActivity_ViewBinding(final LearningKitListBySearchActivity target, View source) {
        this.target = target;

        View view;
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.rcy_search = Utils.findRequiredViewAsType(source, R.id.rcy_search, "field 'rcy_search'", RecyclerView.class);
        // Only the method is bound for tv_search, so the activity has no field for it. The view is
        // kept here just so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
        view7f080411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
    }

    @Override
    public void unbind() {
        LearningKitListBySearchActivity target = this.target;
        // target is nulled before the fields are cleared, so any later call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search = null;
        target.rcy_search = null;

        // Removing the listener drops the search view's reference back to the activity.
        view7f080411.setOnClickListener(null);
        view7f080411 = null;
    }
}
