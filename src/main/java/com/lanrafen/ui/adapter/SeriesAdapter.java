/*
 * Lists series as cards with a cover image and a name, and passes the tapped series to the
 * listener given at construction. setData replaces the whole list and rebinds all cells. Each bind
 * loads the cover with Glide, sets the first title and hides the name layout.
 */
package com.lanrafen.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanrafen.R;
import com.lanrafen.bean.Series;

import java.util.ArrayList;
import java.util.List;

public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.MyHolder> {
    /**
     * The list starts empty, so no cards show until setData is called. setData copies the given
     * items into this list, so later changes to the caller's list are not seen here.
     */
    private List<Series> seriesList = new ArrayList<>();

    private OnItemClick onItemClickListener;

    public SeriesAdapter(OnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<Series> seriesVersionList) {
        seriesList.clear();
        seriesList.addAll(seriesVersionList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_series, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, int position) {
        final Series series = seriesList.get(position);
        Glide.with(holder.iv_cover_image.getContext()).load(series.getCoverImageUrl()).into(holder.iv_cover_image);
        // This layout is hidden on every bind, and the second title is never set here.
        holder.rl_name.setVisibility(View.GONE);
        holder.tv_title_1.setText(series.getName());

        // The series is captured at bind time, so a tap reports the item that was shown in that
        // cell.
        holder.itemView.setOnClickListener(v -> onItemClickListener.onSeriesClick(series));
    }

    @Override
    public int getItemCount() {
        return seriesList.size();
    }

    public interface OnItemClick {
        void onSeriesClick(Series series);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover_image)
        ImageView iv_cover_image;

        @BindView(R.id.tv_title_1)
        TextView tv_title_1;

        @BindView(R.id.tv_title_2)
        TextView tv_title_2;

        @BindView(R.id.rl_name)
        RelativeLayout rl_name;

        public MyHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
