package com.lanrafen.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanrafen.ui.fragment.SomeReadFragment;

import java.util.List;

/**
 * One page fragment per page of the book being read aloud. The fragments are kept (detached, not destroyed) when paged
 * away, so the caller's list stays valid.
 */
public class BookPagerAdapter extends FragmentPagerAdapter {

    private final List<SomeReadFragment> fragmentList;

    public BookPagerAdapter(FragmentManager fm, List<SomeReadFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
