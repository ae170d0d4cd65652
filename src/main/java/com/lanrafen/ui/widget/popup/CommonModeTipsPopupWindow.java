/*
 * Shows a one-time explanation for a play mode chosen by curType (1, 2 or 3). setupView fills the
 * title, icon and text for that mode, and OK clears the matching first-use flag in the stored play
 * settings and closes. Tapping root closes without changing the flag, and outsideTouchable returns
 * false.
 */
package com.lanrafen.ui.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.bean.SomeReadSetting;
import com.lanrafen.utils.SharePreferencesUtils;

public class CommonModeTipsPopupWindow extends BasePopupWindow {
    /**
     * Fixed at construction. Values other than 1 to 3 leave the views as laid out and make ok save
     * the settings unchanged.
     */
    private int curType;

    @BindView(R.id.title)
    TextView titileView;

    @BindView(R.id.icon)
    ImageView iconView;

    @BindView(R.id.content)
    TextView contentView;

    public CommonModeTipsPopupWindow(Context c,int curType) {
        super(c);
        this.curType=curType;
    }

    @Override
    public int layoutId() {
        return R.layout.pop_mode_tpis;
    }

    @Override
    protected boolean outsideTouchable() {
        return false;
    }

    @Override
    public void initListener() {
        // Fills the views once they are bound, and showAtLocation(View) fills them again before
        // showing.
        setupView();
    }

    // 1: 逐句答读, 2: 连读, 3: AB答读
    private void setupView(){
        switch (curType){
            case 1:
                fillContent(R.string.sentence_answer_read,R.mipmap.ic_play_mode_2,R.string.sentence_answer_read_txt);
                break;
            case 2:
                fillContent(R.string.book_even_read,R.mipmap.ic_play_mode_1,R.string.book_even_read_txt);
                break;
            case 3:
                fillContent(R.string.ab_answer_read,R.mipmap.ic_play_mode_4,R.string.ab_answer_read_txt);
                break;


        }
    }

    private void fillContent(int tId,int iId,int cId){
        titileView.setText(tId);
        iconView.setImageResource(iId);
        contentView.setText(cId);
    }

    public void showAtLocation(View parent){
        setupView();
        // Anchors the popup at the parent's top-left corner with no offset.
        showAtLocation(parent,Gravity.LEFT|Gravity.TOP,0,0);
    }

    @OnClick(R.id.btnOk)
    public void ok(){
        // Each case clears a different first-use flag. The settings are saved for every type,
        // including unknown ones, and then the popup closes.
        SomeReadSetting someReadSetting = SharePreferencesUtils.getPlaySetting();
        switch (curType){
            case 1:
                someReadSetting.setFirstAnswerRead(false);
                break;
            case 2:
                someReadSetting.setFirstContinuous(false);
                break;
            case 3:
                someReadSetting.setFirstABAnswerRead(false);
                break;


        }
        SharePreferencesUtils.savePlaySetting(someReadSetting);
        dissmiss();
    }

    @OnClick(R.id.root)
    public void exit(){
        dissmiss();
    }
}
