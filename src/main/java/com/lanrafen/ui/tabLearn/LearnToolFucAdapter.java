/*
 * Grid adapter for one section's tools: each cell shows a Fuc's icon and name, and the Fuc's
 * listener becomes the whole cell's click handler. Entries without a listener get grey text, the
 * rest black, so the two kinds look different in the same grid.
 */
package com.lanrafen.ui.tabLearn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrafen.R;

import java.util.List;

public class LearnToolFucAdapter extends BaseAdapter {
    List<LearnTool.Fuc> fucList;
    Context context;

    public LearnToolFucAdapter(List<LearnTool.Fuc> fucList, Context context) {
        this.fucList = fucList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return fucList.size();
    }

    @Override
    public LearnTool.Fuc getItem(int position) {
        return fucList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Null parent again, as in LearnToolAdapter; recycled cells reuse the inflated view
            // and are fully rebound below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_learn_tool_fuc, null);
        }

        ImageView iv_ic_fuc = convertView.findViewById(R.id.iv_ic_fuc);
        TextView tv_fuc_name = convertView.findViewById(R.id.tv_fuc_name);


        LearnTool.Fuc fuc = getItem(position);

        // The colour is set in both branches because convertView may be a recycled cell still
        // carrying the other colour.
        if(fuc.getClickListener() == null){
            tv_fuc_name.setTextColor(context.getResources().getColor(R.color.common_grey));
        } else {
            tv_fuc_name.setTextColor(context.getResources().getColor(R.color.md_black));
        }
        tv_fuc_name.setText(fuc.getName());
        iv_ic_fuc.setImageResource(fuc.getIconResId());

        // Set on every bind, null included, so a recycled cell never keeps the previous entry's
        // listener.
        convertView.setOnClickListener(fuc.getClickListener());

        return convertView;
    }
}
