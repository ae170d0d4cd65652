/*
 * Outer list adapter: each row shows one LearnTool's title above a non-scrolling grid whose cells
 * come from a LearnToolFucAdapter built for that row. The list is held by reference, so rows show
 * whatever the fragment put into it.
 */
package com.lanrafen.ui.tabLearn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrafen.R;
import com.lanrafen.ui.widget.MyGridViewNoScroll;

import java.util.List;

public class LearnToolAdapter extends BaseAdapter {
    List<LearnTool> learnToolList;
    Context context;

    public LearnToolAdapter(List<LearnTool> learnToolList, Context context) {
        this.learnToolList = learnToolList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return learnToolList.size();
    }

    @Override
    public LearnTool getItem(int position) {
        return learnToolList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            // Inflated with a null parent, so the row root's XML layout params are not applied;
            // recycled rows skip this and are rebound below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_learn_tool, null);
        }
        LearnTool learnTool = getItem(position);
        TextView tv_title = convertView.findViewById(R.id.tv_title);
        MyGridViewNoScroll gv_fuc = convertView.findViewById(R.id.gv_fuc);

        tv_title.setText(learnTool.getTitle());
        // A new grid adapter on every bind, recycled rows included, so a reused row never shows
        // the previous section's tools.
        gv_fuc.setAdapter(new LearnToolFucAdapter(learnTool.getFucList(), context));

        return convertView;
    }

}
