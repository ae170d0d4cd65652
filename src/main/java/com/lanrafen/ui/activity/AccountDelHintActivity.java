/*
 * Shows a warning screen about permanently deleting the account; tapping tv_account_del opens the
 * feedback screen prefilled with a request to delete the account within 48 hours.
 */
package com.lanrafen.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.ui.Navigator;

public class AccountDelHintActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_del_hint);
        setBack();
        setTitle("账号永久注销风险提示");
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_account_del)
    void accountDel() {
        Navigator.go2feedbackWithMessage(this, "你好，我需要48小时内注销我的账号!");
    }
}
