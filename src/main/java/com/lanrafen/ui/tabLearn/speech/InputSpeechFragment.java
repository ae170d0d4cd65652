/*
 * Holds the settings for a free-text speech evaluation: a language, a text mode and a strictness
 * level, each chosen from a wheel picker, plus a reference text the user types. initData fills
 * three maps from shown label to engine value and sets a default label for each. initView copies
 * the current labels into their TextViews. Each row click opens showPicker, and its callback
 * stores the picked label and refreshes that one TextView. The public getters turn the current
 * labels back into engine values through the maps, and the hosting activity reads them when
 * recording starts.
 */
package com.lanrafen.ui.tabLearn.speech;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.gzuliyujiang.dialog.DialogConfig;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.lanrafen.R;
import com.lanrafen.ui.fragment.BaseFragment;

import java.util.HashMap;

public class InputSpeechFragment extends BaseFragment {
    @BindView(R.id.tv_language)
    TextView tv_language;
    @BindView(R.id.tv_eval_mode)
    TextView tv_eval_mode;
    @BindView(R.id.tv_diff_level)
    TextView tv_diff_level;
    Unbinder unbinder;
    /**
     * The pickers list these maps' keySet, so options appear in HashMap iteration order, not in
     * the order of the put calls.
     */
    HashMap<String,String> languageTypeOptions=new HashMap<>();
    HashMap<String,Integer> textTypeOptions=new HashMap<>();
    HashMap<String,Integer> diffOptions=new HashMap<>();
    @BindView(R.id.et_ref_text)
    EditText et_ref_text;
    /**
     * The selected labels start as the defaults from initData and change only to items drawn from
     * a map's keySet, so they always stay keys of their maps.
     */
    String languageTypeKey;
    String textTypeKey;
    String diffKey;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_input_speech, container, false);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies a library-wide dialog style before any picker here is created.
        DialogConfig.setDialogStyle(3);
        // initData must run before initView, because initView reads the default labels that
        // initData sets.
        initData();
        initView();
    }

    private void initView() {
        setLanguageType();
        setTextType();
        setDiffType();
    }

    private void setDiffType() {
        tv_diff_level.setText(diffKey);
    }

    private void initData() {
        languageTypeOptions.put("英文", "16k_en");
        languageTypeOptions.put("中文", "16k_zh");
        languageTypeKey="英文";
        textTypeOptions.put("单词模式", 0);
        textTypeOptions.put("句子模式", 1);
        textTypeOptions.put("段落模式", 2);
        textTypeKey="句子模式";
        diffOptions.put("小学", 1);
        diffOptions.put("成人", 3);
        diffKey="小学";
    }

    @OnClick(R.id.ll_language)
    void chooseLanguageType() {
        // The picker items are map keys, so the cast item is a valid key for getEngineType to look
        // up later.
        showPicker(languageTypeOptions.keySet().toArray(),"请选择评测语言类型",languageTypeKey,(position, item) -> {
            languageTypeKey=(String)item;
            setLanguageType();
        });
    }
    @OnClick(R.id.ll_eval_mode)
    void chooseTextType(){
        showPicker(textTypeOptions.keySet().toArray(), "请选择评测文本类型", textTypeKey,
                (position, item) -> {
                    textTypeKey=(String)item;
                    setTextType();
                });
    }
    @OnClick(R.id.ll_diff_level)
    void chooseDiffLevel(){
        showPicker(diffOptions.keySet().toArray(), "请选择评测的苛刻程度", diffKey,
                (position, item) -> {
                    diffKey=(String)item;
                    setDiffType();
                });
    }

    private void setTextType() {
        tv_eval_mode.setText(textTypeKey);
    }

    private void setLanguageType() {
        tv_language.setText(languageTypeKey);
    }

    /**
     * The three choosers share this method: the current label is preselected, and the listener
     * receives the key that was picked.
     */
    private void showPicker(Object[] data,String title,String defaultItem,OnOptionPickedListener listener){
        OptionPicker picker = new OptionPicker(getActivity());
        picker.setData(data);
        picker.setDefaultValue(defaultItem);
        picker.setTitle(title);
        picker.setOnOptionPickedListener(listener);
        picker.show();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreateView never ran, so the guard avoids a null dereference.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public String getEngineType(){
        return languageTypeOptions.get(languageTypeKey);
    }
   /**
    * With the default mode this returns 1, and after the paragraph entry is picked it returns 2.
    */
   public Integer getTextType(){
        return textTypeOptions.get(textTypeKey);
   }
    /**
     * The default level returns 1, and the other entry returns 3.
     */
    public Integer getDiff(){
        return diffOptions.get(diffKey);
    }
    /**
     * Returns the text exactly as typed, which may be empty; the activity refuses to record when
     * it is.
     */
    public String getRefText(){
        return et_ref_text.getText().toString();
    }
}
