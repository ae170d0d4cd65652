package com.lanrafen.ui.activity;

import android.os.Bundle;

import com.lanrafen.R;
import com.lanrafen.ui.fragment.EllaTabFragment;

/**
 * Picture-book home as its own screen: the same EllaTabFragment as the main tab, under this
 * screen's header (the fragment hides its own header outside MainActivity).
 */
public class EllaMainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ella_main);
        setBack();
        setTitle("互动绘本");
        // After a restore the fragment manager puts the old fragment back by itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, new EllaTabFragment())
                    .commit();
        }
    }
}
