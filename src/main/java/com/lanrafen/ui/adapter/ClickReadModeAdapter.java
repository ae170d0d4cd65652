/*
 * Lists four click-read play modes in a popup and highlights the current one with its selected
 * icon and a blue title, while the other modes get white titles. The starting selection is the
 * stored play setting's mode index, so that index also serves as a list position. A tap only
 * reports its position to the registered listener and does not change the selection, so the caller
 * must call setCurPosition to move the highlight.
 */
package com.lanrafen.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrafen.R;
import com.lanrafen.bean.ClickReadMode;
import com.lanrafen.bean.SomeReadSetting;
import com.lanrafen.utils.SharePreferencesUtils;

import java.util.Arrays;
import java.util.List;

public class ClickReadModeAdapter extends RecyclerView.Adapter<ClickReadModeAdapter.ClickReadModeHolder> {

    /**
     * Positions 0 to 3 match the ClickReadMode ids, and getItemCount uses this list's size, so
     * both lists must keep the same length and order.
     */
    private final List<ClickReadMode> unSelected_Modes = Arrays.asList(
            new ClickReadMode(0, R.mipmap.ic_play_mode_0, "单句点读模式"),
            new ClickReadMode(1, R.mipmap.ic_play_mode_2, "单句复读模式"),
            new ClickReadMode(2, R.mipmap.ic_play_mode_1, "全书连续模式"),
            new ClickReadMode(3, R.mipmap.ic_play_mode_4, "A-B复读模式")

    );
    /**
     * Read at the same position as unSelected_Modes and used only for the highlighted row's icon.
     */
    private final List<ClickReadMode> selected_Modes = Arrays.asList(
            new ClickReadMode(0, R.mipmap.ic_play_mode_0, "单句点读模式"),
            new ClickReadMode(1, R.mipmap.ic_play_mode_2, "单句复读模式"),
            new ClickReadMode(2, R.mipmap.ic_play_mode_1, "全书连续模式"),
            new ClickReadMode(3, R.mipmap.ic_play_mode_4, "A-B复读模式")

    );
    private final Context mContext;
    private final Resources resources;

    //当前选中的模式，初始取自播放设置
    private SomeReadSetting clickReadModeSetting = SharePreferencesUtils.getPlaySetting();
    /**
     * Read once when the adapter is built, so later changes to the stored setting are not seen
     * until setCurPosition is called. A stored mode outside 0 to 3 highlights no row.
     */
    private int currentPosition = clickReadModeSetting.getPlayMode();

    public ClickReadModeAdapter(Context mContext) {
        this.mContext = mContext;
        this.resources = mContext.getResources();
    }

    public void setCurPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ClickReadModeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pop_click_read_mode_item, null);
        return new ClickReadModeHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ClickReadModeHolder holder, int position) {
        ClickReadMode unSelected = unSelected_Modes.get(position);
        ClickReadMode selected = selected_Modes.get(position);

        // Every bind sets the look from currentPosition, so a recycled holder never keeps an old
        // highlight.
        holder.icon.setImageResource(currentPosition == position ? selected.getIcon() : unSelected.getIcon());
        // The title always comes from the unselected list; only the icon and the colour depend on
        // the selection.
        final String title = unSelected.getTitle();
        holder.title.setText(title);
        holder.title.setTextColor(currentPosition == position ? resources.getColor(R.color.common_blue) : resources.getColor(R.color.white));
        // The captured position stays valid because the four items never move and every change
        // goes through notifyDataSetChanged. Taps made before a listener is set do nothing.
        holder.rootView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return unSelected_Modes.size();
    }

    public interface OnItemClickListener{
        void onItemClick(int pos);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public class ClickReadModeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        public ImageView icon;
        @BindView(R.id.title)
        public TextView title;

        /**
         * Same view as itemView, kept as the target of the row's click listener.
         */
        private final View rootView;

        public ClickReadModeHolder(@NonNull View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

    }
}
