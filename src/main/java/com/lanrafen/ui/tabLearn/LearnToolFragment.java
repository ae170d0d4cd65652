/*
 * Learning tab fragment: builds a fixed three-section menu of tools and shows it in a ListView
 * through LearnToolAdapter, with each tool's click routed to a Navigator screen. ButterKnife binds
 * the ListView in onCreateView; onActivityCreated then fills learnToolList and only afterwards
 * creates the adapter and attaches it. The bottom navigation reads this tab's label and icons from
 * the three overrides at the end.
 */
package com.lanrafen.ui.tabLearn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanrafen.R;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.fragment.BaseMainTabFragment;
import com.lanrafen.ui.tabLearn.speech.SpeechLearnActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LearnToolFragment extends BaseMainTabFragment {

    @BindView(R.id.lv_learn_tool)
    ListView lv_learn_tool;
    /**
     * Shared by reference with LearnToolAdapter; initData appends to it, and the order of
     * appending is the on-screen order of the sections.
     */
    List<LearnTool> learnToolList = new ArrayList<>();

    LearnToolAdapter learnToolAdapter;

    private Unbinder unbinder;

    public static BaseMainTabFragment newInstance() {
        return new LearnToolFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learn_tool, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Data first, then the adapter, so the list already holds its sections when the ListView
        // is given the adapter.
        initData();
        initView();
    }

    private void initView() {
        setTitle("学习检查");
        getNotchParams();
        learnToolAdapter = new LearnToolAdapter(learnToolList, getContext());
        lv_learn_tool.setAdapter(learnToolAdapter);
    }

    /**
     * Each section's entries are wrapped by Arrays.asList, giving a fixed-size list that the grid
     * adapter only reads. Every section ends with an entry whose listener is null, which
     * LearnToolFucAdapter draws in grey with no click action.
     */
    private void initData() {
        LearnTool engLish = new LearnTool("英语", Arrays.asList(
                new LearnTool.Fuc("英语绘本", R.mipmap.ic_fuc_pic_book, view -> {
                    // Both book entries open the same list screen; only this string argument
                    // differs between them.
                    Navigator.go2EllaBookListActivity(getContext(),"ENGLISH");
                }),
                new LearnTool.Fuc("单词读音纠错", R.mipmap.ic_fuc_mic, view -> {
                    // The three speech entries open one activity and differ only in the mode
                    // constant taken from SpeechLearnActivity.
                    Navigator.go2speechLearnActivity(getContext(), SpeechLearnActivity.WORD_EVALUATING);
                }),
                new LearnTool.Fuc("句子语音评测", R.mipmap.ic_fuc_sentence, view -> {
                    Navigator.go2speechLearnActivity(getContext(), SpeechLearnActivity.SENTENCE_EVALUATING);
                }),
                new LearnTool.Fuc("自定义评测", R.mipmap.ic_fuc_input, view -> {
                    Navigator.go2speechLearnActivity(getContext(), SpeechLearnActivity.INPUT_EVALUATING);
                }),
                new LearnTool.Fuc("敬请期待", R.mipmap.ic_fuc_wait, null)
        ));
        LearnTool chinese = new LearnTool("语文", Arrays.asList(
                new LearnTool.Fuc("语文绘本", R.mipmap.ic_fuc_pic_book, view -> {
                    Navigator.go2EllaBookListActivity(getContext(),"CHINESE");
                }),
                new LearnTool.Fuc("AI写作", R.mipmap.ic_fuc_writing, view -> {
                    Navigator.go2WritingMainActivity(getContext());
                }),
                new LearnTool.Fuc("笔画练习", R.mipmap.ic_fuc_hand_writing, view -> {
                    Navigator.go2HandWritingActivity(getContext());
                }),
                new LearnTool.Fuc("成语故事", R.mipmap.ic_fuc_idiom, view -> {
                    Navigator.go2idiomActivity(getContext());
                }),
                new LearnTool.Fuc("敬请期待", R.mipmap.ic_fuc_wait, null)

        ));
        LearnTool homeworkCorrection = new LearnTool("作业批改", Arrays.asList(
                new LearnTool.Fuc("数学作业批改", R.mipmap.ic_fuc_math_homework, view -> {
                    Navigator.go2mathCorrectionActivity(getContext());
                }),
                new LearnTool.Fuc("英语作文批改", R.mipmap.ic_fuc_en_homework, view -> {
                    Navigator.go2englishCorrectionActivity(getContext());
                }),
                new LearnTool.Fuc("真题试卷", R.mipmap.ic_fuc_paper, view -> {
                    Navigator.go2testPaperActivity(getContext());
                }),
                new LearnTool.Fuc("敬请期待", R.mipmap.ic_fuc_wait, null)
        ));
        // These three adds fix the section order shown in lv_learn_tool.
        learnToolList.add(engLish);
        learnToolList.add(chinese);
        learnToolList.add(homeworkCorrection);
    }


    @Override
    public void onDestroy() {
        // unbinder stays null if onCreateView never ran; unbinding clears the ButterKnife-bound
        // ListView field.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * This and the next two overrides give the bottom navigation its label and its selected and
     * unselected tab icons.
     */
    @Override
    public String getBottomNavText() {
        return "学习";
    }

    @Override
    public int getIconResSelected() {
        return R.mipmap.ic_tab_learn_tool_selected;
    }

    @Override
    public int getIconResUnSelect() {
        return R.mipmap.ic_tab_learn_tool;
    }
}
