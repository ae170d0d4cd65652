/*
 * A RecyclerView bottom bar whose items come from a BottomNavigationAdapter built over the
 * fragment list. setFragments must run first, since it creates the adapter that the listener
 * setter and setSelectedItemId use.
 */
package com.lanrafen.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.ui.adapter.BottomNavigationAdapter;
import com.lanrafen.ui.fragment.BaseMainTabFragment;

import java.util.ArrayList;

public class MyBottomNavigationView2 extends RecyclerView {

    OnNavigationItemSelectedListener mSelectedListener;

    ArrayList<BaseMainTabFragment> mFragments;

    BottomNavigationAdapter bottomNavigationAdapter;

    public MyBottomNavigationView2(Context context) {
        super(context);
        initView();
    }

    public MyBottomNavigationView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyBottomNavigationView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setFragments(ArrayList<BaseMainTabFragment> fragments) {
        mFragments = fragments;
        // One column per fragment, so all items share a single row; e.g. four fragments give four
        // equal columns.
        setLayoutManager(new GridLayoutManager(getContext(), mFragments.size()));
        bottomNavigationAdapter = new BottomNavigationAdapter(fragments);
        setAdapter(bottomNavigationAdapter);
    }

    private void initView() {
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener selectedListener) {
        this.mSelectedListener = selectedListener;

        // The adapter position is forwarded unchanged as the selected index, through the listener
        // stored just above.
        bottomNavigationAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> mSelectedListener.onNavigationItemSelected(position));

    }

    /**
     * Selection state lives in the adapter; this only passes the position on.
     */
    public void setSelectedItemId(int i) {
        bottomNavigationAdapter.setCurrentPosition(i);
    }

    public interface OnNavigationItemSelectedListener {
        void onNavigationItemSelected(int position);
    }

}
