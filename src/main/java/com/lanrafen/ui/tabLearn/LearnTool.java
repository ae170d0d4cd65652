/*
 * Plain data holders for the learning tab: a LearnTool pairs a section title with its list of Fuc
 * entries, and each Fuc carries a label, a drawable resource id and an optional click listener
 * that LearnToolFucAdapter puts on its grid cell.
 */
package com.lanrafen.ui.tabLearn;

import android.view.View;

import java.util.List;

public class LearnTool {
    String title;
    List<Fuc> fucList;

    public LearnTool(String title, List<Fuc> fucList) {
        this.title = title;
        this.fucList = fucList;
    }

    public String getTitle() {
        return title;
    }

    public List<Fuc> getFucList() {
        return fucList;
    }

    static class Fuc{
        String name;
        int iconResId;
        /**
         * May be null; LearnToolFucAdapter then greys the label and passes null to
         * setOnClickListener.
         */
        View.OnClickListener clickListener;

        public Fuc(String name, int iconResId, View.OnClickListener clickListener) {
            this.name = name;
            this.iconResId = iconResId;
            this.clickListener = clickListener;
        }

        public String getName() {
            return name;
        }

        public int getIconResId() {
            return iconResId;
        }

        public View.OnClickListener getClickListener() {
            return clickListener;
        }
    }
}
