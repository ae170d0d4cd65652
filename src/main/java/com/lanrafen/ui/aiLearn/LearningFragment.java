/*
 * Runs the AI study chat tab: a typed question, a tapped suggestion or a photographed page each
 * becomes a message in ChatMessageAdapter, followed by an empty assistant message that
 * AIPresenter's streamed reply fills chunk by chunk. The isLoading flag is raised in
 * loadChatCompletion and lowered in endWriting, and it keeps a second text question from starting
 * while a reply streams. Views are bound in onCreateView, but the adapter and presenters are
 * created in onActivityCreated, so initView must run before initData. Photos go from the camera to
 * upload, then to ChatUserImgDialog, and return through chatImgSubmit. Assistant answers can be
 * copied or read aloud through TencentSpeechEngine.
 */
package com.lanrafen.ui.aiLearn;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lanrafen.R;
import com.lanrafen.config.AppConfig;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.aiLearn.adapter.ChatMessageAdapter;
import com.lanrafen.ui.aiLearn.bean.MyChatMessage;
import com.lanrafen.ui.fragment.BaseMainTabFragment;
import com.lanrafen.ui.presenter.AIPresenter;
import com.lanrafen.ui.presenter.CameraPresenter;
import com.lanrafen.ui.widget.MyToast;
import com.lanrafen.ui.widget.dialog.ChatUserImgDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Implements the image dialog's submit callback so that a confirmed photo question arrives in
 * chatImgSubmit.
 */
public class LearningFragment extends BaseMainTabFragment implements ChatUserImgDialog.IOnChatMessageSubmit {


    public static LearningFragment newInstance() {
        return new LearningFragment();
    }


    @BindView(R.id.rcv_chat)
    RecyclerView rcv_chat;

    @BindView(R.id.et_message)
    EditText et_message;

    @BindView(R.id.ll_et_send)
    LinearLayout ll_et_send;

    @BindView(R.id.iv_send)
    ImageView iv_send;

    @BindView(R.id.tv_AI_writing)
    TextView tv_AI_writing;

    @BindView(R.id.tv_word_list)
    TextView tv_word_list;

    private Unbinder unbinder;
    ChatMessageAdapter chatMessageAdapter;
    AIPresenter aiPresenter = new AIPresenter();
    /**
     * True from the moment a reply request starts until it completes or fails; onSendClick and
     * onMoreQuestionClick refuse work while it is set.
     */
    boolean isLoading = false;
    CameraPresenter cameraPresenter;
    TencentSpeechEngine tencentSpeechEngine;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learning, container, false);
        unbinder = ButterKnife.bind(this, view);
        listenKeyboardAndEditTextView(view);
        // A new speech engine is made for each view and released in onDestroyView.
        tencentSpeechEngine = new TencentSpeechEngine(getContext());

        return view;
    }

    private void listenKeyboardAndEditTextView(View fragmentView) {
        fragmentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at -1 so that the first layout pass is always handled.
            private int mPreviousKeyboardHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                fragmentView.getWindowVisibleDisplayFrame(r);
                int screenHeight = fragmentView.getRootView().getHeight();
                // The height hidden below the visible window frame is taken as the keyboard
                // height.
                int keyboardHeight = screenHeight - r.bottom;
                if (keyboardHeight != mPreviousKeyboardHeight) {
                    // More than 15% of the root height counts as an open keyboard. For example, a
                    // 2000 px root with a visible bottom of 1200 gives 800 > 300, so the bottom
                    // padding becomes 800 minus the input bar height minus 20 (660 for a 120 px
                    // bar), which lifts the input bar above the keyboard.
                    if (keyboardHeight > screenHeight * 0.15) {
                        //开启键盘
                        rcv_chat.scrollToPosition(chatMessageAdapter.getData().size() - 1);
                        if (getView() != null) {
                            getView().setPadding(0, 0, 0, keyboardHeight - ll_et_send.getHeight() - 20);
                        }
                    } else {
                        //关闭键盘
                        if (getView() != null) {
                            getView().setPadding(0, 0, 0, 0);
                        }
                    }
                    // Padding is recalculated only when the height changes, and setPadding itself
                    // causes another layout pass.
                    mPreviousKeyboardHeight = keyboardHeight;
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        cameraPresenter = new CameraPresenter(this);
        // initView creates the adapter that initData fills, so this order must hold.
        initView();
        initData();
    }

    private void initData() {
        // Replaces every message, so the same call serves both the first load and the clear
        // button: the type-0 greeting followed by a suggested-question list.
        chatMessageAdapter.setNewData(new ArrayList<>());
        chatMessageAdapter.addData(new MyChatMessage(0, "Hi~ 我是课本通智能学习助手，已帮你选好你可能想问的问题，你也可以在下方输入你想问的问题"));
        chatMessageAdapter.addData(QuestionList.chatMessageList());
        chatMessageAdapter.writeComplete();
    }

    private void initView() {
        setTitle("AI智能学习");
        setHeaderRightImageView(R.mipmap.ic_clear, v -> {
            initData();
        });
        getNotchParams();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rcv_chat.setLayoutManager(linearLayoutManager);

        chatMessageAdapter = new ChatMessageAdapter(getActivity(), rcv_chat, new ArrayList<MyChatMessage>(), iChatMessageItemClick);
        rcv_chat.setAdapter(chatMessageAdapter);
        // The AI writing entry is hidden while AppConfig reports audit mode.
        tv_AI_writing.setVisibility(AppConfig.getInstance().isAudit() ? View.GONE : View.VISIBLE);
    }

    void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_message.getWindowToken(), 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (tencentSpeechEngine != null) {
            tencentSpeechEngine.release();
        }
    }

    @OnClick(R.id.iv_send)
    void onSendClick() {
        // Also reached from a tapped suggested question, so those taps are ignored too while a
        // reply is streaming.
        if (isLoading) {
            MyToast.showCenter(getContext(), "正在回答问题，请稍等！");
            return;
        }

        String questionMessage = et_message.getText().toString();
        // Only a zero-length input is rejected; whitespace-only text is sent.
        if (TextUtils.isEmpty(questionMessage)) {
            MyToast.showCenter(getContext(), "问题不能为空！");
            return;
        }

        // Type 1 marks a typed user question.
        MyChatMessage userChatMessage = new MyChatMessage(1, questionMessage);
        chatMessageAdapter.addData(userChatMessage);
        et_message.setText("");
        hideSoftInput();
        loadChatCompletion();
    }

    private void loadChatCompletion() {
        // A type-3 placeholder with loading set; it is the last item, and writingContentToAdapter
        // relies on that to know where streamed text goes.
        MyChatMessage assistantMessage = new MyChatMessage(3, "");
        assistantMessage.setLoading(true);
        chatMessageAdapter.addData(assistantMessage);
        rcv_chat.scrollToPosition(chatMessageAdapter.getData().size() - 1);
        isLoading = true;
        // The whole message list, including the new empty placeholder, is sent as the
        // conversation. The stream runs on the IO scheduler, and chunks are delivered on the main
        // thread.
        aiPresenter.getChatCompletionStream(chatMessageAdapter.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver2<String>() {
                    @Override
                    public void onNext(@NonNull String content) {
                        writingContentToAdapter(content);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures are only logged; the reply ends with whatever text had already
                        // arrived.
                        e.printStackTrace();
                        endWriting();
                    }

                    @Override
                    public void onComplete() {
                        endWriting();
                    }
                });
    }


    private void endWriting() {
        // Runs on both completion and failure: it clears the busy flag, marks the reply finished
        // in the adapter, then waits 400 ms before scrolling down by one list height.
        isLoading = false;
        // The stream is not cancelled when the view goes (cancelling interrupts AIPresenter's
        // io thread mid-stream); a reply that ends after onDestroyView is dropped here.
        if (rcv_chat == null) {
            return;
        }
        chatMessageAdapter.writeComplete();
        rcv_chat.postDelayed(() -> {
            if (rcv_chat != null) {
                rcv_chat.smoothScrollBy(0, rcv_chat.getHeight());
            }
        }, 400);
    }


    private void writingContentToAdapter(String content) {
        // Chunks that arrive after onDestroyView (views unbound) are dropped.
        if (rcv_chat == null) {
            return;
        }
        // Always writes into the last item, assumed to be the placeholder added by
        // loadChatCompletion.
        MyChatMessage lastChatMessage = chatMessageAdapter.getData().get(chatMessageAdapter.getData().size() - 1);
        // While the placeholder is still empty and loading, the adapter is told that writing has
        // started before the first chunk is handed over.
        if (TextUtils.isEmpty(lastChatMessage.getContent()) && lastChatMessage.getChatType() == 3 && lastChatMessage.isLoading()) {
            //开始输入
            chatMessageAdapter.writeStart();
        }
        chatMessageAdapter.writeContent(content);
        rcv_chat.smoothScrollBy(0, rcv_chat.getHeight());
    }

    @OnClick(R.id.tv_more_question)
    void onMoreQuestionClick() {
        if (isLoading) {
            return;
        }
        // Appends another batch of suggested questions; it is blocked while loading so the
        // streaming placeholder stays last.
        chatMessageAdapter.addData(QuestionList.chatMessageList());
        rcv_chat.smoothScrollBy(0, rcv_chat.getHeight());
    }

    @OnClick(R.id.tv_AI_writing)
    void go2AIwritingActivity() {
        Navigator.go2WritingMainActivity(getContext());
    }

    @OnClick(R.id.tv_hand_writing)
    void go2HandWriting() {
        Navigator.go2HandWritingActivity(getContext());
    }

    @OnClick(R.id.tv_word_list)
    void go2wordList() {
        Navigator.go2TextbookWordList(getContext(), null, "word");
    }

    /**
     * These three values supply the tab's label and its icons in the bottom navigation.
     */
    @Override
    public String getBottomNavText() {
        return "AI学习";
    }

    @Override
    public int getIconResUnSelect() {
        return R.mipmap.ic_ai_unselect;
    }

    @Override
    public int getIconResSelected() {
        return R.mipmap.ic_ai_select;
    }

    /**
     * Callbacks for the adapter's item buttons: swapping a suggestion list, copying or reading out
     * an answer, and asking a suggested question.
     */
    private ChatMessageAdapter.IChatMessageItemClick iChatMessageItemClick = new ChatMessageAdapter.IChatMessageItemClick() {
        @Override
        public void onQuestionListChangeClick(int assistantPosition) {
            MyChatMessage chatMessage = chatMessageAdapter.getData().get(assistantPosition);
            // Gives the message at assistantPosition five random questions and redraws the whole
            // list.
            chatMessage.setQuestionList(QuestionList.getRandomQuestionList(5));
            chatMessageAdapter.notifyDataSetChanged();
        }

        @Override
        public void onAssisTantCopy(MyChatMessage myChatMessage) {
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", myChatMessage.getContent());
            cm.setPrimaryClip(clipData);
            ToastUtils.showLong("回答已经保存至剪贴板，使用时复制即可！");
        }

        @Override
        public void onAssistantSpeech(MyChatMessage myChatMessage) {
            // Reads the answer's current text aloud; play stops any reading already in progress.
            tencentSpeechEngine.play(myChatMessage.getContent());
        }

        @Override
        public void onChatQuestionItemClick(String question) {
            // Goes through onSendClick, so a suggested question gets the same busy and empty
            // checks as typed text.
            et_message.setText(question);
            onSendClick();
        }
    };

    @OnClick(R.id.ll_photo)
    void photo() {
        RxPermissions rxPermission = new RxPermissions(this);
        // request emits one boolean that is true only when all three permissions are granted; if
        // any is denied, nothing happens.
        rxPermission.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new SimpleObserver2<Boolean>() {
            @Override
            public void onNext(@NonNull Boolean aBoolean) {
                if (aBoolean) {
                    cameraPresenter.pickFromCamera();
                }
            }

        });
    }

    ProgressDialog progressDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog is built once, on the first result, and reused for later photos.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("正在加载请稍等...");
        }
        // Only REQUEST_CAMERA with a successful result is handled; any other result only creates
        // the dialog.
        if (requestCode == CameraPresenter.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = cameraPresenter.renderActivityResultByCamera(requestCode, resultCode, data);
            progressDialog.show();
            uploadImgAndShowDialog(bitmap);
        }
    }

    private void uploadImgAndShowDialog(Bitmap bitmap) {
        aiPresenter.uploadImg(bitmap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver2<String>() {
                    @Override
                    public void onNext(@NonNull String imgUrl) {
                        // When an image URL comes back, the loading dialog is closed and the user
                        // is asked to add text; submitting returns to chatImgSubmit.
                        progressDialog.dismiss();
                        new ChatUserImgDialog(getActivity(), imgUrl, LearningFragment.this).show();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        MyToast.showCenter(getContext(), "图片上传失败，请重试！");
                    }

                });

    }


    @Override
    public void chatImgSubmit(String chatInput, String imageUrl) {
        if (isLoading) {
            MyToast.showCenter(getContext(), "正在回答问题，请稍等！");
            return;
        }
        // Type 4 carries both the user's text and the uploaded image URL, then follows the same
        // reply flow as a typed question.
        MyChatMessage ImgUserChatMessage = new MyChatMessage(4, chatInput);
        ImgUserChatMessage.setImgUrl(imageUrl);
        chatMessageAdapter.addData(ImgUserChatMessage);
        loadChatCompletion();
    }
}
