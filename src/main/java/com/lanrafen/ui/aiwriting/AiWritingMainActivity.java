/*
 * Shows the Chinese and English writing forms as two pages of a ViewPager, with a TabLayout whose
 * tab labels come from titles by page position.
 */
package com.lanrafen.ui.aiwriting;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanrafen.R;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.adapter.FragmentListPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * AI writing: tabs for a Chinese essay and an English essay. Each form builds a prompt and opens
 * WritingContentActivity.
 */
public class AiWritingMainActivity extends BaseActivity {

    /**
     * Page titles, in the same order as the fragments list below; getPageTitle indexes this list
     * by position, so the two lists must stay aligned.
     */
    private final List<String> titles = Arrays.asList("中文作文", "英语作文");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_writing_main);
        setBack();
        setTitle("AI写作");
        List<Fragment> fragments = Arrays.asList(new CnWritingFragment(), new EnFragment());
        ViewPager vp_writing = findViewById(R.id.vp_writing);
        // The limit equals the page count, so both forms stay alive and keep what the user typed
        // while the other tab is shown.
        vp_writing.setOffscreenPageLimit(fragments.size());
        vp_writing.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments) {
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        TabLayout tab_layout = findViewById(R.id.tab_layout);
        tab_layout.setupWithViewPager(vp_writing);
    }
}
