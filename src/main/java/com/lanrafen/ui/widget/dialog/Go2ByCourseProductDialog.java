/*
 * A non-cancelable dialog offering to open the detail page of one course. showDialog is the only
 * way to build it and shows it at once. The go button navigates with the course's id and
 * dismisses; the close icon only dismisses.
 */
package com.lanrafen.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.bean.Course;
import com.lanrafen.ui.Navigator;

public class Go2ByCourseProductDialog extends Dialog {

    private Activity mActivity;
    private Course course;

    private Go2ByCourseProductDialog(Activity activity, Course course) {
        super(activity);
        this.course = course;
        this.mActivity = activity;

    }

    public static Go2ByCourseProductDialog showDialog(Activity activity, Course course) {
        Go2ByCourseProductDialog dialog = new Go2ByCourseProductDialog(activity, course);
        dialog.show();

        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_go_2_buy_course_product);
        ButterKnife.bind(this, this);
        // Back presses and outside taps cannot close it, so the two buttons are the only exits.
        setCancelable(false);

    }


    @OnClick(R.id.tv_go)
    void go2BuyCourseProduct() {
        // course is dereferenced here, so showDialog must be given a non-null Course.
        Navigator.go2courseProductDetailActivity(mActivity, course.getCourseId());
        dismiss();
    }


    @OnClick(R.id.iv_close)
    void close() {
        dismiss();
    }
}
