package com.lanrafen.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.lanrafen.ui.fragment.BaseMainTabFragment;

import java.util.ArrayList;

/**
 * Pager adapter of the main tabs, one page per fragment in the given order.
 */
public class MainFragmentAdapter extends FragmentListPagerAdapter {

    public MainFragmentAdapter(FragmentManager fm, ArrayList<BaseMainTabFragment> fragments) {
        super(fm, fragments);
    }
}
