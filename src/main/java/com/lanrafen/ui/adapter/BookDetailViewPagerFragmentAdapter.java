/*
 * Pages through a list of BookPageFragment, one page per fragment in list order. All paging
 * behaviour comes from FragmentListPagerAdapter.
 */
package com.lanrafen.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.lanrafen.ui.fragment.BookPageFragment;

import java.util.List;

/**
 * One page fragment per book page.
 */
public class BookDetailViewPagerFragmentAdapter extends FragmentListPagerAdapter {

    public BookDetailViewPagerFragmentAdapter(FragmentManager fm, List<BookPageFragment> fragments) {
        super(fm, fragments);
    }
}
