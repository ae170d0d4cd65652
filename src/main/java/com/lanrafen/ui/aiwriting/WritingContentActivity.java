/*
 * Shows an AI-written essay for a topic. callingIntent packs the topic and the requirement into
 * extras. onCreate reads them back, displays the topic and subscribes to AIPresenter.getAiWriting
 * with the requirement. Work runs on the io scheduler and results are delivered on the main
 * thread, where each result hides the progress bar, is appended to the content and updates the
 * character count. The user can copy the text so far to the clipboard or go back to the form.
 */
package com.lanrafen.ui.aiwriting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrafen.R;
import com.lanrafen.data.SimpleObserver;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.presenter.AIPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WritingContentActivity extends BaseActivity {

    @BindView(R.id.tv_topic)
    TextView tv_topic;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_words_number)
    TextView tv_words_number;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    String topic;
    String requirement;
    AIPresenter aiPresenter = new AIPresenter();
    private Unbinder unbinder;

    /**
     * The extra keys must match the getStringExtra calls in onCreate.
     */
    public static Intent callingIntent(Context context, String topic, String requirement) {
        Intent intent = new Intent(context, WritingContentActivity.class);
        intent.putExtra("topic", topic);
        intent.putExtra("requirement", requirement);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writing_content);
        // Binding needs the inflated layout, so it must follow setContentView.
        unbinder = ButterKnife.bind(this);
        topic = getIntent().getStringExtra("topic");
        requirement = getIntent().getStringExtra("requirement");
        findViewById(R.id.ll_header).setBackgroundColor(getResources().getColor(R.color.ttdownloader_transparent));
        setBack();

        tv_topic.setText(topic);

        // Each emission is appended rather than replacing the text, so a response delivered in
        // several pieces builds up in tv_content.
        aiPresenter.getAiWriting(requirement)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        // Results can arrive after the activity is destroyed, when unbind has
                        // already set the view fields to null. This guard skips them.
                        if (isDestroyed()) {
                            return;
                        }
                        progress_bar.setVisibility(View.GONE);
                        tv_content.append(response);
                        // The count is the length of all content in characters, spaces included.
                        // For example, 120 characters shows as "约120字".
                        tv_words_number.setText("约" + tv_content.getText().length() + "字");
                    }
                });
        // observeOn the main thread delivers onNext in a later main-thread message, so the bar is
        // made visible here before any result can hide it.
        progress_bar.setVisibility(View.VISIBLE);
        ToastUtils.showShort("AI正在回答中。。。");
    }

    @Override
    protected void onDestroy() {
        // The null check means onDestroy still completes if binding never happened.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_back_rewirte)
    void backToRewrite() {
        onBackPressed();
    }


    @OnClick(R.id.tv_save)
    void save() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies whatever has been appended so far, even if generation is still running.
        ClipData clip = ClipData.newPlainText("Label", tv_content.getText());
        clipboard.setPrimaryClip(clip);//将文本内容放到系统剪贴板里。
        ToastUtils.showLong("文章已经保存至剪贴板，使用时复制即可！");
    }
}
