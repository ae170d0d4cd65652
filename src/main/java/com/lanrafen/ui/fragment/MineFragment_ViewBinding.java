/*
 * Connects MineFragment's fields and handlers to views inside a given root, as
 * ButterKnife.bind(this, view) in MineFragment expects, and undoes this in unbind. The constructor
 * looks up each required id and stores it in the fragment's package-private field, cast where the
 * field type is narrower than View. It then attaches a listener that forwards to the matching
 * fragment method. Views that carry a listener are also kept in private fields so unbind can
 * detach exactly those listeners. unbind may run once: it clears the fragment's fields, then the
 * listeners, then its own references.
 */
package com.lanrafen.ui.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is non-null from construction until unbind, and its null value
     * is what marks the bindings as cleared.
     */
    private MineFragment target;

    /**
     * Each of these keeps a view whose listener unbind must remove. Views with no handler, such as
     * iv_crown and tv_vip_status, are not kept here.
     */
    private View fucDeleteAdView;
    private View fucCheckVersionView;
    private View fucAboutUsView;
    private View fucFeedbackView;
    private View fucPrivacyPolicyView;
    private View fucGradeView;
    private View fucMyTextbookView;
    private View fucMyFavoriteView;
    private View fucMyOrderView;
    private View fucReportView;
    private View ivAvatarView;
    private View tvNickNameView;
    private View tvPhoneView;
    private View swNotificationView;
    private View swRecommendView;
    /**
     * Kept only for its listener, because iv_checkin has a handler in the fragment but no field.
     */
    private View checkInView;

    /**
     * Every lookup is required. findRequiredView throws if the id is missing from source, and the
     * quoted description names the field and method in the message, so the layout must contain all
     * these ids. target is final so the anonymous listeners can reach it.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Reused for each lookup in turn. Each private field captures its view before the variable
        // is overwritten by the next lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.fuc_delete_ad, "field 'fuc_delete_ad' and method 'deleteAd'");
        target.fuc_delete_ad = view;
        fucDeleteAdView = view;
        // DebouncingOnClickListener suppresses a second click that arrives before the first has
        // been handled, so a quick double tap opens the VIP screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteAd();
            }
        });
        // Same pattern as above: store the field, keep the view for unbind, forward clicks through
        // a debounced listener.
        view = Utils.findRequiredView(source, R.id.fuc_check_version, "field 'fuc_check_version' and method 'checkVersion'");
        target.fuc_check_version = view;
        fucCheckVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkVersion();
            }
        });
        view = Utils.findRequiredView(source, R.id.fuc_about_us, "field 'fuc_about_us' and method 'aboutUs'");
        target.fuc_about_us = view;
        fucAboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aboutUs();
            }
        });
        view = Utils.findRequiredView(source, R.id.fuc_feedback, "field 'fuc_feedback' and method 'feedback'");
        target.fuc_feedback = view;
        fucFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.feedback();
            }
        });
        view = Utils.findRequiredView(source, R.id.fuc_privacy_policy, "field 'fuc_privacy_policy' and method 'privacy'");
        target.fuc_privacy_policy = view;
        fucPrivacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.privacy();
            }
        });
        view = Utils.findRequiredView(source, R.id.fuc_grade, "field 'fuc_grade' and method 'gradeSelect'");
        target.fuc_grade = view;
        fucGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gradeSelect();
            }
        });
        view = Utils.findRequiredView(source, R.id.fuc_my_textbook, "field 'fuc_my_textbook' and method 'go2myTextbook'");
        target.fuc_my_textbook = view;
        fucMyTextbookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.go2myTextbook();
            }
        });
        view = Utils.findRequiredView(source, R.id.fuc_my_favorite, "field 'fuc_my_favorite' and method 'go2favorite'");
        target.fuc_my_favorite = view;
        fucMyFavoriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.go2favorite();
            }
        });
        view = Utils.findRequiredView(source, R.id.fuc_my_order, "field 'fuc_my_order' and method 'go2order'");
        target.fuc_my_order = view;
        fucMyOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.go2order();
            }
        });
        // Forwards to setFuc_report, the report handler. It is distinct from the fragment's
        // private setFuc helper, which fills row labels.
        view = Utils.findRequiredView(source, R.id.fuc_report, "field 'fuc_report' and method 'setFuc_report'");
        target.fuc_report = view;
        fucReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setFuc_report();
            }
        });
        // castView checks that the view is a CircleImageView and throws otherwise. ivAvatarView
        // keeps the uncast reference so unbind can clear the listener.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onAvatarClick'");
        target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
        ivAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAvatarClick();
            }
        });
        // These views have no handler, so a single typed lookup is enough and no view is kept for
        // unbind.
        target.iv_crown = Utils.findRequiredViewAsType(source, R.id.iv_crown, "field 'iv_crown'", ImageView.class);
        target.tv_vip_status = Utils.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'tv_vip_status'", TextView.class);
        // Nick name and phone forward to the same onAvatarClick as the avatar. That gives three
        // separate listeners and three kept views.
        view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name' and method 'onAvatarClick'");
        target.tv_nick_name = Utils.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
        tvNickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAvatarClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onAvatarClick'");
        target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        tvPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAvatarClick();
            }
        });
        // Switches get an OnCheckedChangeListener rather than a click listener, and it is not
        // debounced. Every state change, including setChecked calls from the fragment, reaches
        // onSwitchCheck with the new state.
        view = Utils.findRequiredView(source, R.id.sw_notification, "field 'sw_notification' and method 'onSwitchCheck'");
        target.sw_notification = Utils.castView(view, R.id.sw_notification, "field 'sw_notification'", SwitchCompat.class);
        swNotificationView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onSwitchCheck(p0, p1);
            }
        });
        // Uses the same fragment method as the notification switch, which tells the two apart by
        // view id.
        view = Utils.findRequiredView(source, R.id.sw_recommend, "field 'sw_recommend' and method 'onSwitchCheck'");
        target.sw_recommend = Utils.castView(view, R.id.sw_recommend, "field 'sw_recommend'", SwitchCompat.class);
        swRecommendView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onSwitchCheck(p0, p1);
            }
        });
        // The description names only a method because the fragment has no iv_checkin field to
        // assign.
        view = Utils.findRequiredView(source, R.id.iv_checkin, "method 'go2CheckIn'");
        checkInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.go2CheckIn();
            }
        });
    }

    /**
     * May be called only once. A second call finds target null and throws IllegalStateException.
     * Clearing this.target first marks the binding as released before any view is touched.
     */
    @Override
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every fragment field the constructor assigned, so the fragment no longer holds the
        // views.
        target.fuc_delete_ad = null;
        target.fuc_check_version = null;
        target.fuc_about_us = null;
        target.fuc_feedback = null;
        target.fuc_privacy_policy = null;
        target.fuc_grade = null;
        target.fuc_my_textbook = null;
        target.fuc_my_favorite = null;
        target.fuc_my_order = null;
        target.fuc_report = null;
        target.iv_avatar = null;
        target.iv_crown = null;
        target.tv_vip_status = null;
        target.tv_nick_name = null;
        target.tv_phone = null;
        target.sw_notification = null;
        target.sw_recommend = null;

        // Detaches each listener so the views stop referencing anonymous listeners that hold the
        // fragment, then drops the view. The switches are cast because their listener setter is on
        // CompoundButton.
        fucDeleteAdView.setOnClickListener(null);
        fucDeleteAdView = null;
        fucCheckVersionView.setOnClickListener(null);
        fucCheckVersionView = null;
        fucAboutUsView.setOnClickListener(null);
        fucAboutUsView = null;
        fucFeedbackView.setOnClickListener(null);
        fucFeedbackView = null;
        fucPrivacyPolicyView.setOnClickListener(null);
        fucPrivacyPolicyView = null;
        fucGradeView.setOnClickListener(null);
        fucGradeView = null;
        fucMyTextbookView.setOnClickListener(null);
        fucMyTextbookView = null;
        fucMyFavoriteView.setOnClickListener(null);
        fucMyFavoriteView = null;
        fucMyOrderView.setOnClickListener(null);
        fucMyOrderView = null;
        fucReportView.setOnClickListener(null);
        fucReportView = null;
        ivAvatarView.setOnClickListener(null);
        ivAvatarView = null;
        tvNickNameView.setOnClickListener(null);
        tvNickNameView = null;
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        ((CompoundButton) swNotificationView).setOnCheckedChangeListener(null);
        swNotificationView = null;
        ((CompoundButton) swRecommendView).setOnCheckedChangeListener(null);
        swRecommendView = null;
        // Clears the iv_checkin listener as well, even though it had no fragment field.
        checkInView.setOnClickListener(null);
        checkInView = null;
    }
}
