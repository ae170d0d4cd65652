/*
 * A horizontal bar of drop-down filters: addGradeTab and addPublisherTab each add one tab that
 * opens a popup list and report the picked Grade or Publisher to OnFilterListener. The first call
 * for a kind builds the tab, its list adapter and its popup; later calls only refill the stored
 * list and adapter. The item click handlers read mGradeList and mPublisherList, which are cleared
 * and refilled in place, so a refresh reaches the existing handlers. Tabs appear in the order the
 * two methods are first called.
 */
package com.lanrafen.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.lanrafen.R;
import com.lanrafen.bean.Grade;
import com.lanrafen.bean.Publisher;
import com.lanrafen.ui.adapter.ListDropDownAdapter;

import java.util.ArrayList;
import java.util.List;

public class GradePublisherFilter extends LinearLayout {

    TextView gradeTab, publisherTab;

    PopupWindow gradePopupWindow, publisherPopupWindow;

    ListDropDownAdapter gradeListAdapter, publisherAdapter;

    OnFilterListener onFilterListener;

    /**
     * Kept as the same list object for the view's lifetime; positions in it match the rows of
     * gradeListAdapter.
     */
    List<Grade> mGradeList = new ArrayList<>();

    List<Publisher> mPublisherList = new ArrayList<>();

    public GradePublisherFilter(Context context) {
        super(context);
        initView(context);
    }

    public GradePublisherFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GradePublisherFilter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setOnFilterListener(OnFilterListener onFilterListener) {
        this.onFilterListener = onFilterListener;
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * curPublisher is matched by alias name; if no entry has that name indexOf passes -1 as the
     * checked row, and with duplicate names the first match wins.
     */
    public void addPublisherTab(List<Publisher> publishers, Publisher curPublisher) {
        mPublisherList.clear();
        mPublisherList.addAll(publishers);
        List<String> titles = new ArrayList<>();
        for (Publisher p : mPublisherList) {
            titles.add(p.getAliasName());
        }

        // On a repeat call the tab already exists: only the adapter data and checked row change,
        // and the tab text keeps its old value.
        if (publisherTab != null) {
            publisherAdapter.setData(titles, titles.indexOf(curPublisher.getAliasName()));
            return;
        }


        publisherTab = new TextView(getContext());
        publisherTab.setBackgroundColor(Color.WHITE);
        publisherTab.setSingleLine();
        publisherTab.setEllipsize(TextUtils.TruncateAt.END);
        publisherTab.setGravity(Gravity.CENTER);
        publisherTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Zero width with weight 1 makes the tabs share the bar width equally, e.g. two tabs take
        // half each.
        LayoutParams pw = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        publisherTab.setLayoutParams(pw);
        publisherTab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.drop_down_unselected_icon), null);
        publisherTab.setPadding(SizeUtils.dp2px(5), SizeUtils.dp2px(12), SizeUtils.dp2px(5), SizeUtils.dp2px(12));
        publisherTab.setOnClickListener(view -> onPublisherTabClick());
        publisherTab.setText(curPublisher.getAliasName());
        addView(publisherTab);

        /* publisher pop window */
        LinearLayout ll_list = new LinearLayout(getContext());
        ll_list.setOrientation(VERTICAL);
        ll_list.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        /*1-listview*/
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(0);

        publisherAdapter = new ListDropDownAdapter(getContext());
        publisherAdapter.setData(titles, titles.indexOf(curPublisher.getAliasName()));
        listView.setAdapter(publisherAdapter);

        // Position i indexes mPublisherList directly, which holds because the adapter titles were
        // built from it in the same order; onFilterListener must be set before a row is tapped, as
        // it is called without a null check.
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            Publisher publisher = mPublisherList.get(i);
            publisherTab.setText(publisher.getAliasName());
            publisherAdapter.setCheckItem(i);
            onFilterListener.onPublisherClick(publisher);
            publisherPopupWindow.dismiss();
        });

        // Backdrop below the list, 0x88888888 being translucent grey in ARGB; tapping it closes
        // the popup like an outside touch.
        View view = new View(getContext());
        int color = 0x88888888;
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(v -> publisherPopupWindow.dismiss());
        view.setBackgroundColor(color);
        /*4-add to popupWindow*/
        ll_list.addView(listView);
        // The list comes first so it sits directly under the tab, with the backdrop filling the
        // space below it.
        ll_list.addView(view);

        // Outside touches dismiss the popup; the tab's arrow icon is reset to unselected when
        // it closes.
        publisherPopupWindow = new PopupWindow(ll_list, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        publisherPopupWindow.setOutsideTouchable(true);
        publisherPopupWindow.setOnDismissListener(() -> publisherTab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.drop_down_unselected_icon), null));

    }

    /**
     * Same build-once pattern as addPublisherTab, keyed on grade name; a later call refreshes
     * gradeListAdapter and its checked row but leaves gradeTab's text as it was.
     */
    public void addGradeTab(List<Grade> grades, Grade curGrade) {
        mGradeList.clear();
        mGradeList.addAll(grades);
        List<String> titles = new ArrayList<>();
        for (Grade grade : mGradeList) {
            titles.add(grade.getName());
        }

        if (gradeTab != null) {
            gradeListAdapter.setData(titles, titles.indexOf(curGrade.getName()));
            return;
        }

        gradeTab = new TextView(getContext());
        gradeTab.setBackgroundColor(Color.WHITE);
        gradeTab.setSingleLine();
        gradeTab.setEllipsize(TextUtils.TruncateAt.END);
        gradeTab.setGravity(Gravity.CENTER);
        gradeTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        gradeTab.setLayoutParams(lp);
        gradeTab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.drop_down_unselected_icon), null);
        gradeTab.setText(curGrade.getName());
        gradeTab.setPadding(SizeUtils.dp2px(5), SizeUtils.dp2px(12), SizeUtils.dp2px(5), SizeUtils.dp2px(12));
        gradeTab.setOnClickListener(view -> onGradeTabClick());
        addView(gradeTab);


        /* grade pop window */
        LinearLayout ll_list = new LinearLayout(getContext());
        ll_list.setOrientation(VERTICAL);
        ll_list.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        /*1-listview*/
        ListView listView = new ListView(getContext());
        listView.setDividerHeight(0);

        gradeListAdapter = new ListDropDownAdapter(getContext());
        gradeListAdapter.setData(titles, titles.indexOf(curGrade.getName()));
        listView.setAdapter(gradeListAdapter);

        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            Grade grade = mGradeList.get(i);
            gradeTab.setText(grade.getName());
            gradeListAdapter.setCheckItem(i);
            onFilterListener.onGradeClick(grade);
            gradePopupWindow.dismiss();
        });

        View view = new View(getContext());
        int color = 0x88888888;
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(v -> gradePopupWindow.dismiss());
        view.setBackgroundColor(color);
        /*4-add to popupWindow*/
        ll_list.addView(listView);
        ll_list.addView(view);

        gradePopupWindow = new PopupWindow(ll_list, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        gradePopupWindow.setOutsideTouchable(true);
        gradePopupWindow.setOnDismissListener(() -> gradeTab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.drop_down_unselected_icon), null));


    }

    /**
     * Only reachable after addGradeTab built gradeTab and gradePopupWindow; the popup opens under
     * the tab, and its dismiss listener puts the unselected arrow back.
     */
    void onGradeTabClick() {
        gradeTab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.drop_down_selected_icon), null);

        gradePopupWindow.showAsDropDown(gradeTab);
    }

    /**
     * Publisher counterpart of onGradeTabClick, relying on addPublisherTab having built the tab
     * and popup.
     */
    void onPublisherTabClick() {
        publisherTab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.drop_down_selected_icon), null);

        publisherPopupWindow.showAsDropDown(publisherTab);
    }

    public interface OnFilterListener {
        void onGradeClick(Grade grade);

        void onPublisherClick(Publisher publisher);
    }


}
