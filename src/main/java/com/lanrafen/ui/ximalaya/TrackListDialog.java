package com.lanrafen.ui.ximalaya;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanrafen.R;
import com.lanrafen.ui.ximalaya.adapter.TrackAdapter;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with the album's tracks. The playing track is highlighted, a tap plays that track,
 * and scrolling to the end asks the player screen for the next page.
 */
public class TrackListDialog extends BottomSheetDialog {

    private final TrackAdapter trackAdapter = new TrackAdapter();
    private final RecyclerView rcv_track;

    public TrackListDialog(XmlyAlbumPlayActivity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_track_list, null);
        setContentView(view);
        rcv_track = view.findViewById(R.id.rcv_track);
        rcv_track.setLayoutManager(new LinearLayoutManager(activity));
        rcv_track.setAdapter(trackAdapter);
        trackAdapter.setmClickListener((position, track) -> activity.playWithPosition(position));
        trackAdapter.setOnLoadMoreListener(activity::onLoadMoreRequested, rcv_track);
    }

    public void setNewData(List<Track> trackList) {
        trackAdapter.setNewData(new ArrayList<>(trackList));
        rcv_track.scrollToPosition(Math.max(0, trackAdapter.getCurrentTrackPosition()));
    }

    /**
     * isLastPage is what the player screen passes on: true once a page came back short.
     */
    public void addMoreData(List<Track> trackList, boolean isLastPage) {
        trackAdapter.addData(trackList);
        if (isLastPage) {
            trackAdapter.loadMoreEnd();
        } else {
            trackAdapter.loadMoreComplete();
        }
    }

    public void setPlayingTrack(Track track) {
        trackAdapter.setCurrentTrack(track);
    }
}
