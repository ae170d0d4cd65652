/*
 * Hosts whatever layout the caller chooses. The intent carries a layout resource id and a title,
 * and onCreate inflates that layout and sets up back navigation and the title.
 */
package com.lanrafen.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanrafen.R;

public class CommonFragmentActivity extends BaseActivity {

    public static Intent getInitIntent(Context context, int layoutId, String title) {
        Intent intent = new Intent(context, CommonFragmentActivity.class);
        intent.putExtra("layoutId", layoutId);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to activity_taobai when the intent has no layoutId extra.
        setContentView(getIntent().getIntExtra("layoutId", R.layout.activity_taobai));
        setBack();
        setTitle(getIntent().getStringExtra("title"));
    }
}
