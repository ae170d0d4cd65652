/*
 * Shows the nine fixed grades in a two-column grid, saves a tapped grade to preferences and
 * highlights it. The user leaves for MainActivity by skipping, or by starting once a grade is
 * stored. Destroying the screen marks grade selection as shown, and the back key is ignored.
 */
package com.lanrafen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.lanrafen.R;
import com.lanrafen.bean.Grade;
import com.lanrafen.ui.adapter.GradeSelectAdapter;
import com.lanrafen.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GradeSelectActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    GradeSelectAdapter gradeSelectAdapter;

    @BindView(R.id.rcv_grade)
    RecyclerView rcv_grade;

    /**
     * onItemClick uses adapter positions as indexes into this list, so the grid shows grades in
     * exactly this order.
     */
    List<Grade> gradeList = new ArrayList<>(Arrays.asList(
            new Grade("1","一年级"),
            new Grade("2","二年级"),
            new Grade("3","三年级"),
            new Grade("4","四年级"),
            new Grade("5","五年级"),
            new Grade("6","六年级"),
            new Grade("7","初一"),
            new Grade("8","初二"),
            new Grade("9","初三")));


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_select);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        // Must run before rcv_grade is used on the lines below, since binding is what fills that
        // field.
        ButterKnife.bind(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rcv_grade.setLayoutManager(gridLayoutManager);
        gradeSelectAdapter = new GradeSelectAdapter(R.layout.cell_grade_select_text, gradeList);
        rcv_grade.setAdapter(gradeSelectAdapter);
        gradeSelectAdapter.setOnItemClickListener(this);
        // Highlights a grade saved on an earlier visit; go2Study treats this value as possibly
        // null when nothing was chosen yet.
        renderChosenGrade(SharePreferencesUtils.getCurrentGrade());
    }

    /**
     * 跳过年级选择
     */
    @OnClick(R.id.tv_skip)
    void skip() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * 选择完成，出发
     */
    @OnClick(R.id.tv_go_study)
    void go2Study() {
        // The check reads preferences, not adapter state, so a grade saved on a previous visit
        // also lets the user through.
        if(SharePreferencesUtils.getCurrentGrade() ==  null){
            ToastUtils.showShort("您还没选择年级~");
        }else {
            startActivity(new Intent(this,MainActivity.class));
            finish();
        }

    }

    private void renderChosenGrade(Grade grade) {
        gradeSelectAdapter.setChosenGrade(grade);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter was built from gradeList, so the tapped position maps one to one onto it.
        // Saving comes before rendering, so the stored grade and the highlight always agree.
        Grade grade = gradeList.get(position);
        SharePreferencesUtils.saveCurrentGrade(grade);
        renderChosenGrade(grade);
    }

    @Override
    protected void onDestroy() {
        // Runs however the screen closes, so skipping also counts as having shown it.
        SharePreferencesUtils.setGradeSelectShown();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        //不允许返回
    }
}
