/*
 * Lets the user step through multi-word sentences from one fixed book and hear the audio for each
 * one. initData loads the book asynchronously and keeps the frames with a space in their display
 * text from the first ten pages. It then shows the first of them, and the previous and next
 * buttons move currentPosition inside that list and redraw. Playing posts an event on the default
 * EventBus. A MusicService stays bound from onActivityCreated until onDestroy. The hosting
 * activity reads getRefText as the text to evaluate.
 */
package com.lanrafen.ui.tabLearn.speech;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrafen.R;
import com.lanrafen.bean.Book;
import com.lanrafen.bean.Frame;
import com.lanrafen.config.AppConfig;
import com.lanrafen.data.BookData;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.messageEvent.MusicMessageEvent;
import com.lanrafen.service.MusicService;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SentenceSpeechFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.tv_ref_text)
    TextView tv_ref_text;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.tv_read_book)
    TextView tv_read_book;

    /**
     * initData refills this on each load; the checks in prev and next keep currentPosition within 0 to
     * size-1.
     */
    List<Frame> frameList = new ArrayList<>();
    int currentPosition;

    private MusicService.ServiceBinder serviceBinder;
    private MusicService musicService;
    /**
     * Keeps the service instance once binding completes; nothing is cleared on disconnect.
     */
    private ServiceConnection conn=new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceBinder = (MusicService.ServiceBinder) service;
            musicService=serviceBinder.getServiceInstance();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sentence_speech, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        Intent intent = new Intent(getActivity(), MusicService.class);
        // BIND_AUTO_CREATE starts the service if it is not already running, and this bind is
        // paired with unbindService in onDestroy.
        getActivity().bindService(intent, conn, Context.BIND_AUTO_CREATE);
        // INVISIBLE rather than GONE keeps the link's space in the layout in either mode.
        tv_read_book.setVisibility(AppConfig.getInstance().isAudit()?View.INVISIBLE:View.VISIBLE);
    }

    /**
     * Reads frameList.get(currentPosition), so at least one collected frame must exist.
     */
    private void initView() {
        tv_ref_text.setText(frameList.get(currentPosition).getDisplayText());
        tv_explain.setText(frameList.get(currentPosition).getExplainText());

    }

    private void initData() {
        // collect the multi-word frames of the first ten pages
        BookData.getBookDetail("7979fd1a0f")
                .subscribe((SimpleObserver2<Book>) book -> {
                    frameList.clear();
                    // get(i) for i up to 9 throws if the book has fewer than ten pages.
                    for (int i = 0; i < 10; i++) {
                        for (Frame frame : book.getPageList().get(i).getFrameList()) {
                            // The space test drops single words: a frame reading "good morning" is
                            // kept, while "apple" is skipped.
                            if (!TextUtils.isEmpty(frame.getDisplayText()) && frame.getDisplayText().contains(" ")) {
                                frameList.add(frame);
                            }
                        }
                    }
                    // Called after the loop, so the first frame shown is index 0 of the finished
                    // list.
                    initView();
                });
    }

    @OnClick(R.id.iv_prev)
    void onPrevWord() {
        if (currentPosition > 0) {
            currentPosition--;
            initView();
        }else {
            ToastUtils.showShort("已经到头啦！");
        }
    }

    @OnClick(R.id.iv_next)
    void onNextWord() {
        // With an empty list size()-1 is -1, so the end-of-list toast shows instead of an advance.
        if (currentPosition < frameList.size() - 1) {
            currentPosition++;
            initView();
        }else {
            ToastUtils.showShort("已经是最后一个啦！");
        }
    }

    @OnClick(R.id.iv_play_audio)
    void playAudio() {

        if(frameList.size()==0){
            return;
        }
        Frame frame=frameList.get(currentPosition);
        MusicMessageEvent musicMessageEvent =new MusicMessageEvent(
                frame.getMp3Name(),frame.getMp3Uri(),frame.getAuStart(),frame.getAuEnd()+2.0);
        EventBus.getDefault().post(musicMessageEvent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // getActivity returns null once the fragment is detached, and unbinding is skipped in that
        // case.
        if(getActivity()!=null){
            getActivity().unbindService(conn);
        }
    }

    @OnClick(R.id.tv_read_book)
    void go2bookList(){
        Navigator.go2BookListActivity(getContext());
    }
    public String getRefText(){
        // Returns an empty string when nothing was loaded, and the activity treats that as nothing
        // to evaluate.
        if(frameList.size()==0) {
            return "";
        }
        return frameList.get(currentPosition).getDisplayText();
    }

}
