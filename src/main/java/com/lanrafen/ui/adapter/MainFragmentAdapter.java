package com.lanrafen.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanrafen.ui.fragment.BaseMainTabFragment;

import java.util.ArrayList;

/**
 * Pager adapter of the main tabs, one page per fragment in the given order. It keeps the
 * setUserVisibleHint behaviour, which BaseFragment's lazy loading relies on.
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {

    private final ArrayList<BaseMainTabFragment> mFragments;

    public MainFragmentAdapter(FragmentManager fm, ArrayList<BaseMainTabFragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
