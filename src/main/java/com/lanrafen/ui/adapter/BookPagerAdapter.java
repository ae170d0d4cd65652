package com.lanrafen.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.lanrafen.ui.fragment.SomeReadFragment;

import java.util.List;

/**
 * One page fragment per page of the book being read aloud.
 */
public class BookPagerAdapter extends FragmentListPagerAdapter {

    public BookPagerAdapter(FragmentManager fm, List<SomeReadFragment> fragments) {
        super(fm, fragments);
    }
}
