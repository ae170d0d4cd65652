/*
 * Shows a finished oral evaluation. getCallingIntent packs the result JSON and reference text into
 * extras under "result" and "refText". onCreate binds views, parses the JSON back into
 * OralEvaluationResult, and fills the score circle, three seek bars with percentage labels and a
 * per-word list. Suggested score and accuracy are used as given, truncated to int, while
 * completion and fluency are multiplied by 100 and so are treated as fractions.
 */
package com.lanrafen.ui.tabLearn.speech;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvatia.OralEvaluationResult;
import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.lanrafen.R;
import com.lanrafen.ui.activity.BaseActivity;

public class SpeechResultActivity extends BaseActivity {

    @BindView(R.id.circularProgressBar)
    CircularProgressBar circularProgressBar;
    OralEvaluationResult oralEvaluationResult;

    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_ref_text)
    TextView tv_ref_text;
    @BindView(R.id.sb_PronAccuracy)
    SeekBar sb_PronAccuracy;
    @BindView(R.id.sb_PronFluency)
    SeekBar sb_PronFluency;
    @BindView(R.id.sb_PronCompletion)
    SeekBar sb_PronCompletion;
    @BindView(R.id.tv_PronAccuracy)
    TextView tv_PronAccuracy;
    @BindView(R.id.tv_PronFluency)
    TextView tv_PronFluency;
    @BindView(R.id.tv_PronCompletion)
    TextView tv_PronCompletion;
    @BindView(R.id.tv_word_list)
    TextView tv_word_list;
    String refText;

    /**
     * json must be an OralEvaluationResult serialized by Gson; onCreate parses it back with the
     * same class.
     */
    public static Intent getCallingIntent(Context context, String json, String refText) {
        Intent intent = new Intent(context, SpeechResultActivity.class);
        intent.putExtra("refText", refText);
        intent.putExtra("result", json);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_result);
        // Must run after setContentView and before any view field is touched; until then the
        // fields are null.
        ButterKnife.bind(this);
        setTitle("评测结果");
        setBack();
        Gson gson = new Gson();
        oralEvaluationResult = gson.fromJson(getIntent().getStringExtra("result"), OralEvaluationResult.class);
        refText = getIntent().getStringExtra("refText");
        circularProgressBar.setProgress(oralEvaluationResult.getResult().getSuggestedScore().floatValue());
        // intValue truncates: a score of 87.6 fills the circle to 87.6 but shows "87".
        tv_score.setText(oralEvaluationResult.getResult().getSuggestedScore().intValue() + "");
        tv_ref_text.setText(refText);
        // Accuracy is used directly as a 0–100 value, unlike completion and fluency below.
        sb_PronAccuracy.setProgress(oralEvaluationResult.getResult().getPronAccuracy().intValue());
        tv_PronAccuracy.setText(oralEvaluationResult.getResult().getPronAccuracy().intValue() + "%");
        // Completion is scaled from a fraction: 0.856 × 100 = 85.6, cast to 85, shown as "85%".
        // The cast truncates and does not round.
        int pronCompletion = (int) (oralEvaluationResult.getResult().getPronCompletion() * 100);
        sb_PronCompletion.setProgress(pronCompletion);
        tv_PronCompletion.setText(pronCompletion + "%");
        int pronFluency = (int) (oralEvaluationResult.getResult().getPronFluency() * 100);
        sb_PronFluency.setProgress(pronFluency);
        tv_PronFluency.setText(pronFluency + "%");
        // setText replaces any old content with the header; the loop then appends one
        // "word(score)" line per word, such as "hello(92)".
        tv_word_list.setText("单词(得分)\n");
        for (OralEvaluationResult.ResultDTO.WordsDTO wordsDTO : oralEvaluationResult.getResult().getWords()) {
            // %d needs an integral score; a floating value would make String.format throw.
            tv_word_list.append(String.format("%s(%d)\n", wordsDTO.getWord(), wordsDTO.getScore()));
        }
    }

}
