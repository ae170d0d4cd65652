/*
 * Collects an essay topic, optional requirements, a grade and a word range, builds one Chinese
 * prompt string from them and passes topic and prompt to Navigator.go2WritingContentActivity.
 * grade and wordsNumber hold the current choices: the two pickers update them and their labels,
 * and submit reads them. A non-VIP user must also pass the stored free-try check before the prompt
 * is built.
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

import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.lanrafen.R;
import com.lanrafen.data.UserData;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.widget.dialog.Go2ByVipDialog;
import com.lanrafen.utils.SharePreferencesUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Chinese writing form: a topic, optional requirements, grade and length, then opens
 * WritingContentActivity with a built prompt. Shares the one free try of EnFragment.
 */
public class CnWritingFragment extends Fragment {

    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_words_number)
    TextView tv_words_number;
    @BindView(R.id.et_topic)
    EditText et_topic;
    @BindView(R.id.et_require)
    EditText et_require;

    /**
     * Defaults, each also an entry in the matching picker's option list, so the picker opens on
     * them.
     */
    private String grade = "三年级";
    private String wordsNumber = "300-400";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cn_writing, container, false);
        ButterKnife.bind(this, view);
        tv_grade.setText(grade);
        tv_words_number.setText(wordsNumber + "字");
        // The label is set only here; the VIP state is checked again in submit on each tap.
        tv_submit.setText(UserData.isVip() ? "一键成文" : "一键成文(免费试用一次)");
        return view;
    }

    @OnClick(R.id.ll_grade)
    void chooseGrade() {
        showPicker("选择年级", Arrays.asList("不限", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "初一", "初二", "初三"), grade, item -> {
            grade = item;
            tv_grade.setText(grade);
        });
    }

    @OnClick(R.id.ll_words_number)
    void chooseWordsNumber() {
        showPicker("字数要求", Arrays.asList("200-300", "300-400", "400-500", "500-600", "600-800", "800+"), wordsNumber, item -> {
            wordsNumber = item;
            tv_words_number.setText(wordsNumber + "字");
        });
    }

    /**
     * Opens a wheel picker with current preselected. The picked item is cast to String, which
     * holds because every options list passed in is a List<String>.
     */
    private void showPicker(String title, List<String> options, String current, OnPicked onPicked) {
        OptionPicker picker = new OptionPicker(getActivity());
        picker.setData(options);
        picker.setDefaultValue(current);
        picker.setTitle(title);
        picker.setOnOptionPickedListener((position, item) -> onPicked.onPicked((String) item));
        picker.show();
    }

    private interface OnPicked {
        void onPicked(String item);
    }

    @OnClick(R.id.ll_submit)
    void submit() {
        String topic = et_topic.getText().toString();
        if (TextUtils.isEmpty(topic)) {
            ToastUtils.showShort("题目不能为空！！！");
            return;
        }
        // Non-VIPs get one free try; after it the VIP offer is shown instead.
        if (!UserData.isVip()) {
            // isAIWritingTry is true once the try has been used. The flag is written before
            // navigation, so the try counts as spent as soon as a non-empty topic is submitted.
            if (SharePreferencesUtils.isAIWritingTry()) {
                Go2ByVipDialog.showDialog(getActivity());
                return;
            } else {
                SharePreferencesUtils.aiWritingTryUsed();
            }
        }
        String require = et_require.getText().toString();
        // Example: topic 春天, no requirement and the defaults give
        // 请以《春天》为题目，写一篇作文。适合三年级，字数在300-400字左右。; a requirement inserts 要求：…。 before 适合.
        String prompt = String.format("请以《%s》为题目，写一篇作文。%s适合%s，字数在%s字左右。", topic,
                TextUtils.isEmpty(require) ? "" : "要求：" + require + "。", grade, wordsNumber);
        Navigator.go2WritingContentActivity(getActivity(), topic, prompt);
    }
}
