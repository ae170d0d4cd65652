/*
 * Supplies the pager with a fixed list of album list fragments, handing the fragment manager and
 * the list unchanged to the shared list pager adapter.
 */
package com.lanrafen.ui.ximalaya.adapter;

import androidx.fragment.app.FragmentManager;

import com.lanrafen.ui.adapter.FragmentListPagerAdapter;
import com.lanrafen.ui.ximalaya.AlbumListFragment;

import java.util.List;

/**
 * One album list per category tab.
 */
public class AlbumListFragmentAdapter extends FragmentListPagerAdapter {

    public AlbumListFragmentAdapter(FragmentManager fm, List<AlbumListFragment> fragments) {
        super(fm, fragments);
    }
}
