/*
 * Backs the idiom grid with a replaceable list, showing each idiom's name and playing its resource
 * URL with the name as title when an item is tapped. setIdiomList swaps the list and tells the
 * grid to redraw.
 */
package com.lanrafen.ui.idiom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrafen.R;
import com.lanrafen.ui.Navigator;

import java.util.List;

public class IdiomAdapter extends BaseAdapter {
    List<Idiom> idiomList;
    Context context;
    public IdiomAdapter(List<Idiom> idiomList, Context context){
        this.idiomList = idiomList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return idiomList.size();
    }

    @Override
    public Idiom getItem(int position) {
        return idiomList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the idiom's own id as the row id.
        return idiomList.get(position).getId();
    }

    @Override
    public View getView(int position, final View convertView, ViewGroup parent) {
        View parentView = convertView;
        // A recycled convertView is reused; a new item view is inflated only when none is given.
        if(parentView == null) {
            parentView = LayoutInflater.from(context).inflate(R.layout.item_idiom, null);
        }
        TextView tv_idiom = parentView.findViewById(R.id.tv_idiom);
        tv_idiom.setText(getItem(position).getName());
        // The listener is set on every bind, so a recycled view plays the idiom at its current
        // position, read from the adapter's current list when the click happens.
        parentView.setOnClickListener(v -> {
            Navigator.playVideoByUrl(context, getItem(position).getResUrl(), getItem(position).getName());
        });
        return parentView;
    }

    /**
     * Stores the given list itself; the activity passes a fresh filtered list on search and its
     * full list on clear.
     */
    public void setIdiomList(List<Idiom> idiomList) {
        this.idiomList = idiomList;
        notifyDataSetChanged();
    }
}
