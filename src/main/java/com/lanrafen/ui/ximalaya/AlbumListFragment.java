/*
 * Shows the albums of one category from the Ximalaya open SDK. getInstance stores the category id
 * in the arguments; onCreateView reads it back, wires an AlbumAdapter into the RecyclerView and
 * calls loadData, which asks for the first page of up to 50 albums and hands them to the adapter.
 * Errors are ignored, so the list then stays empty.
 */
package com.lanrafen.ui.ximalaya;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.R;
import com.lanrafen.ui.ximalaya.adapter.AlbumAdapter;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;

import java.util.HashMap;
import java.util.Map;

/**
 * Albums of one category, most played first, loaded once when the view is created.
 */
public class AlbumListFragment extends Fragment {

    private long categoryId;
    private AlbumAdapter albumAdapter;

    /**
     * The id travels in the arguments so it is still there when the system recreates the fragment.
     */
    public static AlbumListFragment getInstance(long categoryId) {
        AlbumListFragment fragment = new AlbumListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("categoryId", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_album_list, container, false);
        // Needs arguments set as getInstance does; a fragment created otherwise has none to read.
        categoryId = getArguments().getLong("categoryId");
        RecyclerView rcv_album = view.findViewById(R.id.rcv_album);
        rcv_album.setLayoutManager(new LinearLayoutManager(getContext()));
        albumAdapter = new AlbumAdapter(getActivity());
        rcv_album.setAdapter(albumAdapter);
        loadData();
        return view;
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("category_id", categoryId + "");
        // calc_dimension 3: ordered by play count
        map.put("calc_dimension", "3");
        // Only page 1 is ever requested, so at most 50 albums appear.
        map.put("page", "1");
        map.put("count", "50");
        CommonRequest.getAlbumList(map, new IDataCallBack<AlbumList>() {
            @Override
            public void onSuccess(AlbumList albumList) {
                // The answer may arrive after the fragment was detached; isAdded skips the update
                // then.
                if (albumList != null && isAdded()) {
                    albumAdapter.setNewData(albumList.getAlbums());
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }
}
