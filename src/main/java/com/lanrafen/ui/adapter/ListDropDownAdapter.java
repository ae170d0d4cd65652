/*
 * Backs a drop-down list of strings, one text row per string. A single checked index, set together
 * with the list or on its own later, decides which row is drawn in deep orange; every other row is
 * black. Both setters redraw the whole list.
 */
package com.lanrafen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrafen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Text rows of a drop-down filter list; the checked row is drawn in the highlight colour.
 */
public class ListDropDownAdapter extends BaseAdapter {

    private final Context context;
    private List<String> list = new ArrayList<>();
    /**
     * -1 matches no position, so no row is highlighted until one is checked.
     */
    private int checkItemPosition = -1;

    public ListDropDownAdapter(Context context) {
        this.context = context;
    }

    /**
     * checkedIndex -1 leaves every row unchecked.
     */
    public void setData(List<String> list, int checkedIndex) {
        this.list = list;
        this.checkItemPosition = checkedIndex;
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows so that the previously checked row loses its highlight.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given. The colour is set on every call, so a reused
        // row never keeps an old highlight.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_drop_down, parent, false);
        }
        TextView tv_text = convertView.findViewById(R.id.tv_text);
        tv_text.setText(list.get(position));
        tv_text.setTextColor(context.getResources().getColor(position == checkItemPosition ? R.color.md_deep_orange_400 : R.color.text_black));
        return convertView;
    }
}
