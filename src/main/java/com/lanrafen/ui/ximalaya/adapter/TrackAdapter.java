/*
 * Shows tracks in a list, each row with its title and an mm:ss duration. The row whose data id
 * matches the current track is blue; all other rows are gray. Setting the current track redraws
 * every row. Row clicks go to the listener, which must be set before any click because the click
 * handler calls it directly.
 */
package com.lanrafen.ui.ximalaya.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.ximalaya.ting.android.opensdk.model.track.Track;

public class TrackAdapter extends BaseQuickAdapter<Track, BaseViewHolder> {

    private Track currentTrack;

    public TrackAdapter() {
        super(R.layout.cell_track);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Track track) {
        final TextView tv_name = viewHolder.getView(R.id.tv_name);
        final TextView tv_duration = viewHolder.getView(R.id.tv_duration);

        tv_name.setText(track.getTrackTitle());
        // Duration is treated as seconds, so 125 gives 02:05. Minutes are not capped: 6000 gives
        // 100:00.
        tv_duration.setText(String.format("%02d:%02d", track.getDuration() / 60, track.getDuration() % 60));
        // Rows are matched by data id rather than object identity, so a separately loaded copy of
        // the current track still highlights.
        if (currentTrack != null && currentTrack.getDataId() == track.getDataId()) {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.common_blue));
            tv_duration.setTextColor(mContext.getResources().getColor(R.color.common_blue));
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
            tv_duration.setTextColor(mContext.getResources().getColor(R.color.text_color_gray));
        }

        viewHolder.itemView.setOnClickListener((view) -> {
            // The position is read when the click happens, so it accounts for rows moved after
            // this row was bound.
            mClickListener.onTrackClick(viewHolder.getAdapterPosition(), track);
        });
    }

    public void setCurrentTrack(Track currentTrack) {
        this.currentTrack = currentTrack;
        notifyDataSetChanged();
    }

    public Track getCurrentTrack() {
        return currentTrack;
    }

    private OnTrackClickListener mClickListener;

    public void setmClickListener(OnTrackClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public int getCurrentTrackPosition() {
        if (currentTrack == null) return 0;

        // This returns 0 when no track is set, but indexOf returns -1 when the current track is
        // not found in the data by equals.
        return getData().indexOf(currentTrack);
    }

    public interface OnTrackClickListener {
        void onTrackClick(int position, Track track);
    }
}
