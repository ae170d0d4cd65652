/*
 * Lists apps with an icon, name, subtitle and a button, followed by one footer cell that leads to
 * feedback. There is one more position than there are apps. Positions below the app count are app
 * cells and the last one is the footer, so with no apps only the footer shows. Button and footer
 * taps go to OnAppClickListener, and setData swaps the list and redraws every cell.
 */
package com.lanrafen.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.lanrafen.R;
import com.lanrafen.bean.App;

import java.util.ArrayList;
import java.util.List;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.MyHolder> {
    private static final int NORMAL_VIEW = 1;
    private static final int FOOTER_VIEW = 2;
    private List<App> appList = new ArrayList<>();
    private OnAppClickListener onAppClickListener;

    public MoreAppAdapter(OnAppClickListener onAppClickListener) {
        this.onAppClickListener = onAppClickListener;
    }

    public void setData(List<App> list){
        this.appList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with three apps, positions 0 to 2 are app cells and position 3, the extra
        // one added by getItemCount, is the footer.
        if (position < appList.size()) {
            return NORMAL_VIEW;
        }
        return FOOTER_VIEW;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = null;
        switch (viewType) {
            case NORMAL_VIEW:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_more_app, parent, false);
                break;
            case FOOTER_VIEW:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_more_app_footer, parent, false);
                break;
        }
        // The view type is passed to the holder so it looks up only the views that exist in that
        // layout.
        return new MyHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        if (getItemViewType(position) == NORMAL_VIEW) {
            App app = appList.get(position);
            Glide.with(holder.itemView.getContext()).load(app.getIconUrl()).into(holder.iv_logo);
            holder.tv_app_name.setText(app.getName());
            holder.tv_app_sub_title.setText(app.getSubTitle());
            holder.tv_download.setOnClickListener(v ->
                    onAppClickListener.onAppClick(app));
            // The label depends on whether the app's package is installed. The check runs on each
            // bind, so the label shows the state from the cell's last bind.
            holder.tv_download.setText(AppUtils.isAppInstalled(app.getPackageName()) ? "立即打开" : "点击下载");
        } else if (getItemViewType(position) == FOOTER_VIEW) {
            // The footer has no data of its own, and the whole cell is the click target.
            holder.itemView.setOnClickListener(v ->
                    onAppClickListener.go2feedback());
        }
    }

    @Override
    public int getItemCount() {
        return appList.size()+1;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        /**
         * Only the footer layout sets tv_feedback and only the app layout sets the other four
         * fields, so for each kind of holder the rest stay null.
         */
        TextView tv_feedback;
        ImageView iv_logo;
        TextView tv_app_name;
        TextView tv_download;
        TextView tv_app_sub_title;

        public MyHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            switch (viewType) {
                case NORMAL_VIEW:
                    tv_app_name = itemView.findViewById(R.id.tv_app_name);
                    tv_app_sub_title = itemView.findViewById(R.id.tv_app_sub_title);
                    tv_download = itemView.findViewById(R.id.tv_download);
                    iv_logo = itemView.findViewById(R.id.iv_logo);
                    break;
                case FOOTER_VIEW:
                    tv_feedback = itemView.findViewById(R.id.tv_feedback);
                    break;
            }
        }
    }

    public interface OnAppClickListener {
        void onAppClick(App app);

        void go2feedback();
    }
}
