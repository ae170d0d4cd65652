/*
 * Shows a paged introduction to the answer-read mode, with a radio group serving as the page
 * indicator. The adapter is sized from the number of indicator buttons, and page selection keeps
 * one button checked. The skip button clears the first-use flag in the saved play settings, then
 * closes the popup.
 */
package com.lanrafen.ui.widget.popup;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.lanrafen.R;
import com.lanrafen.bean.SomeReadSetting;
import com.lanrafen.ui.adapter.AnswerReadModeAdapter;
import com.lanrafen.utils.SharePreferencesUtils;

public class AnswerReadModePop extends BasePopupWindow {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicatorView)
    RadioGroup indicatorView;

    public AnswerReadModePop(Context context) {
        super(context);
    }

    @Override
    public int layoutId() {
        return R.layout.pop_mode_answer_read;
    }

    @Override
    protected void initData() {
        super.initData();
        // The page count equals the indicator's button count, so each page has exactly one
        // matching button.
        AnswerReadModeAdapter adapter = new AnswerReadModeAdapter(getBaseContext(),indicatorView.getChildCount());
        viewPager.setAdapter(adapter);

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.skip)
    public void skip() {
        SomeReadSetting playSetting = SharePreferencesUtils.getPlaySetting();
        playSetting.setFirstSomeRead(false);
        SharePreferencesUtils.savePlaySetting(playSetting);
        dissmiss();
    }

    @OnPageChange(R.id.viewPager)
    public void onPageSelected(int position) {
        int childCount = indicatorView.getChildCount();
        // Checks the button at the selected index and unchecks every other one; a position past
        // the last button leaves none checked.
        for(int i=0;i<childCount;i++) {
            ((RadioButton)indicatorView.getChildAt(i)).setChecked(position == i);
        }
    }
}
