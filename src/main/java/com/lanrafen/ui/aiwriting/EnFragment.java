/*
 * Collects a requirement text, a grade, a word-count range and a genre for an English essay, then
 * builds a prompt and opens the writing content screen. The three choices are string fields with
 * defaults. Each picker handler overwrites its field and then calls the matching set method, so
 * the field holds the choice and the label only mirrors it. Submit rejects an empty requirement.
 * It then lets a non-VIP user through once, using a free-trial flag kept in shared preferences,
 * and shows a buy dialog after that. Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.lanrafen.ui.aiwriting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.dialog.DialogConfig;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.lanrafen.R;
import com.lanrafen.data.UserData;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.widget.dialog.Go2ByVipDialog;
import com.lanrafen.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class EnFragment extends Fragment {

    @BindView(R.id.et_require)
    EditText et_require;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_words_number)
    TextView tv_words_number;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    private Unbinder unbinder;

    /**
     * These initial selections are shown before any picker is used. Each one also appears in its
     * picker's option list, so setDefaultValue can preselect it.
     */
    private String grade = "三年级";
    private String wordsNumber = "60-80";
    private String type = "不限";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_en, container, false);
        unbinder = ButterKnife.bind(this, view);
        DialogConfig.setDialogStyle(3);
        // initView writes to the bound TextViews, so it must run after ButterKnife.bind.
        initView();
        return view;
    }

    private void initView() {
        setGrade();
        setType();
        setWordsNumber();

        // The VIP check runs only when the view is created, so the button label is not refreshed
        // if the status changes while this view exists.
        if(UserData.isVip()){
            tv_submit.setText("一键成文");
        }else{
            tv_submit.setText("一键成文(免费试用一次)");
        }
    }

    @OnClick(R.id.ll_grade)
    void chooseGrade() {
        List<String> gradeList = new ArrayList<>();
        gradeList.add("不限");
        gradeList.add("一年级");
        gradeList.add("二年级");
        gradeList.add("三年级");
        gradeList.add("四年级");
        gradeList.add("五年级");
        gradeList.add("六年级");
        gradeList.add("初一");
        gradeList.add("初二");
        gradeList.add("初三");
        OptionPicker picker = new OptionPicker(getActivity());
        picker.setData(gradeList);
        // The picker opens on the current grade. Picking "初一", for example, stores it in grade and
        // updates tv_grade through setGrade.
        picker.setDefaultValue(grade);
        picker.setTitle("选择年级");
        picker.setOnOptionPickedListener((position, item) -> {
            // item is one of the strings passed to setData, which is why the cast is made.
            grade = (String) item;
            setGrade();
        });
        picker.show();
    }

    @OnClick(R.id.ll_words_number)
    void chooseWordsNumber() {
        List<String> gradeList = new ArrayList<>();
        gradeList.add("40-60");
        gradeList.add("60-80");
        gradeList.add("80-100");
        gradeList.add("100-120");
        gradeList.add("120-150");
        gradeList.add("150+");
        OptionPicker picker = new OptionPicker(getActivity());
        picker.setData(gradeList);
        // The list here holds word-count ranges despite its variable name. Only the chosen range
        // string is kept, for example "60-80".
        picker.setDefaultValue(wordsNumber);
        picker.setTitle("字数要求");
        picker.setOnOptionPickedListener((position, item) -> {
            wordsNumber = (String) item;
            setWordsNumber();
        });
        picker.show();
    }

    @OnClick(R.id.ll_type)
    void onTypeClick() {
        List<String> gradeList = new ArrayList<>();
        gradeList.add("不限");
        gradeList.add("记叙文");
        gradeList.add("议论文");
        gradeList.add("书信");
        OptionPicker picker = new OptionPicker(getActivity());
        picker.setData(gradeList);
        picker.setTitle("写作体裁");
        picker.setDefaultValue(type);
        picker.setOnOptionPickedListener((position, item) -> {
            type = (String) item;
            setType();
        });
        picker.show();
    }

    private void setType() {
        tv_type.setText(type);
    }


    private void setWordsNumber() {
        // The unit is appended for display only, so "60-80" shows as "60-80词", while wordsNumber
        // keeps the bare range used in the prompt.
        tv_words_number.setText(wordsNumber + "词");
    }

    private void setGrade() {
        tv_grade.setText(grade);
    }

    @OnClick(R.id.ll_submit)
    void submit() {
        String require = et_require.getText().toString();
        // An empty requirement returns before the trial check, so a blank submit does not use up
        // the free trial.
        if (TextUtils.isEmpty(require)) {
            ToastUtils.showShort("要求不能为空！！！");
            return;
        }
        if (!UserData.isVip()) {//非vip需要检查免费试用一次机会
            // The first non-VIP submit marks the trial as used and continues. Every later one
            // shows the buy dialog and stops before navigating.
            if (SharePreferencesUtils.isAIWritingTry()) {
                //已使用过免费机会，显示去付费dialog
                Go2ByVipDialog.showDialog(getActivity());
                return;
            } else {
                SharePreferencesUtils.aiWritingTryUsed();
            }
        }
        // The three placeholders take require, grade and wordsNumber in that order. For example,
        // "my school", "三年级" and "60-80" are placed into the template as they stand.
        String prompt = String.format("请以%s为要求，写一篇英语作文。适合%s,字数在%s字左右。", require, grade, wordsNumber);
        // The requirement text is passed as the topic shown on the next screen, and the prompt is
        // passed as the requirement sent to the AI.
        Navigator.go2WritingContentActivity(getActivity(), require, prompt);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
