/*
 * Shows a chat-style feedback thread that the user can refresh and append to. The activity binds
 * its views and sets up the list before creating the presenter. The presenter loads messages and
 * calls back into initMessageList or sendMessageSuccess on the main thread. An optional "message"
 * intent extra prefills the input box for the user to send by hand.
 */
package com.lanrafen.ui.feedback.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrafen.R;
import com.lanrafen.bean.Feedback;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.feedback.adapter.FeedbackAdapter;
import com.lanrafen.ui.feedback.presenter.FeedbackPresenter;

import java.util.List;

/**
 * 反馈
 */
public class FeedbackActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_feedback)
    RecyclerView rv_feedback;
    @BindView(R.id.et_message)
    EditText et_message;
    @BindView(R.id.iv_send)
    ImageView iv_send;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;

    FeedbackAdapter feedbackAdapter;
    FeedbackPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN shifts the window so the focused input stays visible above the keyboard,
        // without resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_feedback);
        // Binding must come before initView, which uses the bound views. The presenter comes after
        // both, because its responses touch feedbackAdapter and the bound views.
        ButterKnife.bind(this);
        initView();
        mPresenter = new FeedbackPresenter(this);
        mPresenter.loadData();

        String message = getIntent().getStringExtra("message");
        // The prefilled text is not sent automatically, so the toast prompts the user to tap send.
        if (!TextUtils.isEmpty(message)) {
            et_message.setText(message);
            ToastUtils.showShort("请点击下方发送按钮发送内容");
        }

    }

    private void initView() {
        setBack();
        setTitle(getString(R.string.feedback));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_feedback.setLayoutManager(linearLayoutManager);
        feedbackAdapter = new FeedbackAdapter();
        rv_feedback.setAdapter(feedbackAdapter);

        refresh_layout.setOnRefreshListener(this);

    }

    @OnClick(R.id.iv_send)
    void sendMessage() {
        String content = et_message.getText().toString();
        // Only an empty string is rejected; whitespace-only text is still sent.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        mPresenter.sendMessage(content);
    }


    public void initMessageList(List<Feedback> list) {
        // Stops the pull-to-refresh spinner, whether this load came from onCreate or from a swipe.
        refresh_layout.setRefreshing(false);
        feedbackAdapter.setData(list);
        if (list.size() > 0) {
            // Scrolls to the newest message at the bottom, and only when there is one.
            rv_feedback.smoothScrollToPosition(feedbackAdapter.getItemCount() - 1);
        }
    }

    public void sendMessageSuccess(Feedback feedback) {
        feedbackAdapter.insertData(feedback);
        // The input is cleared only after the server confirms, so a failed send keeps the text.
        et_message.setText("");
        rv_feedback.smoothScrollToPosition(feedbackAdapter.getItemCount() - 1);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadData();
    }

    @Override
    public void onBackPressed() {
        // With no messages, back leaves at once.
        if (feedbackAdapter.getItemCount() == 0) {
            super.onBackPressed();
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv_feedback.getLayoutManager();
        // When already at the top, back leaves; otherwise the first press scrolls to the top and a
        // second press leaves.
        if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
            super.onBackPressed();
            return;
        }
        rv_feedback.smoothScrollToPosition(0);
    }

}
