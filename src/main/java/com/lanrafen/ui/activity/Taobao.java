/*
 * A plain screen that shows the activity_taobai layout with a back control and the title 商城;
 * getInitIntent builds an Intent with no extras to open it.
 */
package com.lanrafen.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanrafen.R;

public class Taobao extends BaseActivity {


    public static Intent getInitIntent(Context context) {
        return new Intent(context, Taobao.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taobai);
        setBack();
        setTitle("商城");
    }

}
