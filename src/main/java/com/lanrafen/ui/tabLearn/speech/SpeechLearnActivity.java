/*
 * Hosts one of three speech-evaluation screens, chosen by the integer extra in its launch intent,
 * and runs the shared record button. Pressing the button asks for microphone permission and then
 * starts the presenter with the text and settings of the current fragment. Releasing it stops
 * recording. The presenter reports back through speechFinish, which keeps the result for the
 * detail screen and shows the overall score. The same TYPE_EVALUATION value chooses the fragment
 * in initView and the cast in startRecord, so the two switches must stay in step.
 */
package com.lanrafen.ui.tabLearn.speech;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lanvatia.OralEvaluationResult;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lanrafen.R;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.BaseActivity;
import com.tencent.cloud.soe.entity.ClientException;
import com.tencent.cloud.soe.entity.ServerException;

public class SpeechLearnActivity extends BaseActivity implements View.OnTouchListener ,SpeechPresent.ISpeechCallBack{

    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.tv_score)
    TextView tv_score;
    /**
     * Takes this activity as its callback, so the presenter delivers each finished result to
     * speechFinish.
     */
    SpeechPresent speechPresent=new SpeechPresent(this);
    /**
     * These mode codes travel in the intent extra and also select the fragment class that
     * startRecord casts to.
     */
    public static final int WORD_EVALUATING=0;
    public static final int SENTENCE_EVALUATING=1;
    public static final int INPUT_EVALUATING=2;
    private int TYPE_EVALUATION;
    Fragment currentFragment;
    String refText;
    OralEvaluationResult oralEvaluationResult;
    private boolean recordPressed;

    public static Intent getCallingIntent(Context context, int TYPE_EVALUATION) {
        Intent intent=new Intent(context, SpeechLearnActivity.class);
        // The key must match the one read in initView, or every launch falls back to word mode.
        intent.putExtra("TYPE_EVALUATION", TYPE_EVALUATION);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_learn);
        // Binding must come before initView, which uses tv_record.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setBack();
        TYPE_EVALUATION = getIntent().getIntExtra("TYPE_EVALUATION", WORD_EVALUATING);

        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        switch (TYPE_EVALUATION){
            case WORD_EVALUATING:
            // default shares the word branch, so any unknown code such as 7 still gets a
            // WordSpeechFragment.
            default:
                currentFragment= new WordSpeechFragment();
                setTitle("单词读音纠错");
                break;
            case SENTENCE_EVALUATING:
                currentFragment=new SentenceSpeechFragment();
                setTitle("句子语音评测");
                break;
            case INPUT_EVALUATING:
                setTitle("自定义语音评测");
                currentFragment=new InputSpeechFragment();
                break;

        }
        fragmentTransaction.replace(R.id.fl_container,currentFragment);
        // commit schedules the transaction, and the fragment is attached before any later touch on
        // the record button reaches startRecord.
        fragmentTransaction.commit();
        tv_record.setOnTouchListener(this);
    }

    private void initData() {

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(v.getId()==R.id.tv_record) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.i("SpeechLearnActivity","按下开始录音");
                    // Recording starts only in the callback, after the permission request has
                    // produced its result.
                    recordPressed = true;
                    new RxPermissions(this)
                            .request(Manifest.permission.RECORD_AUDIO)
                            .subscribe((SimpleObserver2<Boolean>) res -> {
                                if (res && recordPressed) {
                                    startRecord();
                                    tv_record.setText("放开按钮开始评测!");
                                }
                            });
                    break;
                case MotionEvent.ACTION_UP:
                    Log.i("SpeechLearnActivity","抬起来结束录音提交评测");
                    recordPressed = false;
                    stopRecord();
                    tv_record.setText("按住开始录音");
                    break;
            }
            // Returning true consumes ACTION_DOWN, which is what makes the matching ACTION_UP
            // arrive at this listener.
            return true;
        }
         return false;
    }

    private void stopRecord() {
        speechPresent.stop();
    }

    private void startRecord() {
        switch (TYPE_EVALUATION){
            case INPUT_EVALUATING:
                // This cast matches the fragment because the same TYPE_EVALUATION switch created
                // it in initView.
                InputSpeechFragment inputSpeechFragment=(InputSpeechFragment)currentFragment;
                if(!TextUtils.isEmpty(inputSpeechFragment.getRefText())) {
                    speechPresent.startRecord(inputSpeechFragment.getEngineType(), inputSpeechFragment.getTextType(),
                            inputSpeechFragment.getDiff(), inputSpeechFragment.getRefText());
                }else {
                    // Empty custom text shows a toast, and nothing is recorded.
                    ToastUtils.showShort("自定义内容不能为空!");
                }
                break;
            case SENTENCE_EVALUATING:
                SentenceSpeechFragment sentenceSpeechFragment=(SentenceSpeechFragment)currentFragment;
                // Empty sentence text, for example when no frames loaded, skips recording without
                // a message.
                if(!TextUtils.isEmpty(sentenceSpeechFragment.getRefText())) {
                    speechPresent.startSentence(sentenceSpeechFragment.getRefText());
                }
                break;
            case WORD_EVALUATING:
            default:
                WordSpeechFragment wordSpeechFragment=(WordSpeechFragment)currentFragment;
                speechPresent.startWordRecord(wordSpeechFragment.getRefText());
                break;
        }

    }

    @Override
    public void speechFinish(OralEvaluationResult oralEvaluationResult,String refText){
        // Both values are kept together because go2result needs the result and its reference text.
        this.oralEvaluationResult = oralEvaluationResult;
        this.refText=refText;
        // post runs the update on the view's UI thread whatever thread the callback came from;
        // intValue shows only the whole part of the score.
        tv_score.post(()->tv_score.setText("综合得分："+
                oralEvaluationResult.getResult().getSuggestedScore().intValue()));
    }

    @Override
    public void speechError(ClientException clientException, ServerException serverException) {
        ToastUtils.showShort("评测失败，请重试!");
    }

    @OnClick(R.id.tv_result_detail)
    void go2result(){
        // The details open only after a result and its non-empty reference text exist; the result
        // is passed on as a Gson JSON string.
        if(oralEvaluationResult!=null&&!TextUtils.isEmpty(refText)) {
            Navigator.go2speechResultActivity(this, new Gson().toJson(oralEvaluationResult), refText);
        }else {
            ToastUtils.showShort("暂无评测数据");
        }
    }
}
