/*
 * Connects DeleteAdActivity to its layout and releases it again. The constructor finds each
 * required view by id under the source view and stores it in the activity's TextView fields. It
 * then attaches listeners so tv_pay calls pay and tv_pay_hint calls paymentHint. unbind reverses
 * all of this exactly once.
 */
package com.lanrafen.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class DeleteAdActivity_ViewBinding implements Unbinder {
    private DeleteAdActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View tvPayView;
    private View tvPayHintView;

    public DeleteAdActivity_ViewBinding(DeleteAdActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DeleteAdActivity_ViewBinding(final DeleteAdActivity target, View source) {
        this.target = target;


        // If a view is missing or is not a TextView, findRequiredViewAsType fails and names the
        // field in the quoted description.
        target.tv_device_id = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tv_device_id'", TextView.class);
        target.tv_production_name = Utils.findRequiredViewAsType(source, R.id.tv_production_name, "field 'tv_production_name'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.tv_current_status=Utils.findRequiredViewAsType(source,R.id.tv_current_status, "field 'tv_current_status'", TextView.class);
        target.tv_past_date=Utils.findRequiredViewAsType(source,R.id.tv_past_date, "field 'tv_past_date'", TextView.class);


        tvPayView = Utils.findRequiredView(source, R.id.tv_pay, "method 'pay'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start
        // two payments.
        tvPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.pay();
            }
        });

        tvPayHintView = Utils.findRequiredView(source, R.id.tv_pay_hint, "method 'paymentHint'");
        tvPayHintView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.paymentHint();
            }
        });
    }

    @Override
    public void unbind() {
        DeleteAdActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tv_device_id = null;
        target.tv_production_name = null;
        target.tv_amount = null;
        target.tv_current_status = null;
        target.tv_past_date = null;

        // Removing the listeners drops their references to the activity held through target.
        tvPayView.setOnClickListener(null);
        tvPayView = null;

        tvPayHintView.setOnClickListener(null);
        tvPayHintView = null;
    }

}
