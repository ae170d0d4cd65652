/*
 * Shows the check-in screen by inflating activity_checkin and binding its views with ButterKnife;
 * it loads no data and sets no listeners.
 */
package com.lanrafen.ui.checkin.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.lanrafen.R;
import com.lanrafen.ui.activity.BaseActivity;

public class CheckInActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkin);
        ButterKnife.bind(this);
    }
}
