package com.lanrafen.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanrafen.ui.fragment.BookPageFragment;

import java.util.List;

/**
 * One page fragment per book page. The fragments are kept (detached, not destroyed) when paged
 * away, so the caller's list stays valid.
 */
public class BookDetailViewPagerFragmentAdapter extends FragmentPagerAdapter {

    private final List<BookPageFragment> fragmentList;

    public BookDetailViewPagerFragmentAdapter(FragmentManager fm, List<BookPageFragment> fragmentList) {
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
