package com.lanrafen.ui.ximalaya.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanrafen.ui.ximalaya.AlbumListFragment;

import java.util.List;

/**
 * One album list per category tab. The fragments are kept (detached, not destroyed) when paged
 * away, so the caller's list stays valid.
 */
public class AlbumListFragmentAdapter extends FragmentPagerAdapter {

    private final List<AlbumListFragment> fragmentList;

    public AlbumListFragmentAdapter(FragmentManager fm, List<AlbumListFragment> fragmentList) {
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
