/*
 * Word practice page. Once the activity exists it loads outClassWordList.json from assets, keeps
 * the first category and its first sub-category, and shows the word at currentPosition with its
 * explanation and a "n/total" counter. Prev and next move the index within bounds and redraw; play
 * posts a MusicMessageEvent on the default EventBus. A MusicService is bound for the fragment's
 * life and released in onDestroy. getRefText gives the current word to whoever starts the
 * evaluation.
 */
package com.lanrafen.ui.tabLearn.speech;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanrafen.R;
import com.lanrafen.bean.OutClassWordClassify1;
import com.lanrafen.messageEvent.MusicMessageEvent;
import com.lanrafen.service.MusicService;
import com.lanrafen.ui.fragment.BaseFragment;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WordSpeechFragment extends BaseFragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_classify_name)
    TextView tv_classify_name;
    @BindView(R.id.tv_ref_text)
    TextView tv_ref_text;
    @BindView(R.id.tv_explain_text)
    TextView tv_explain_text;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    String classifyName;
    /**
     * Filled once by initData; every view update and getRefText index into it.
     */
    List<OutClassWordClassify1.Classify2ListDTO.WordListDTO> wordListDTOList;
    /**
     * Starts at 0 and stays within 0 to size − 1 through onPrevWord and onNextWord.
     */
    int currentPosition;
    private MusicService musicService;
    private MusicService.ServiceBinder serviceBinder;

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to MusicService.ServiceBinder, so MusicService must return that
            // type from onBind.
            serviceBinder = (MusicService.ServiceBinder) service;
            musicService = serviceBinder.getServiceInstance();
        }

        // Leaves serviceBinder and musicService unchanged when the service drops.
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_word_speech, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run first because initView reads the list and name it fills.
        initData();
        initView();
        Intent intent = new Intent(getActivity(), MusicService.class);
        // BIND_AUTO_CREATE starts the service if needed; musicService is only set later, when
        // onServiceConnected runs.
        getActivity().bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    private void initView() {
        tv_classify_name.setText(classifyName);
        tv_ref_text.setText(wordListDTOList.get(currentPosition).getWord());
        tv_explain_text.setText(wordListDTOList.get(currentPosition).getExplainText());
        // The int sum runs before string concatenation: index 0 of 20 words shows "1/20".
        tv_progress.setText(currentPosition + 1 + "/" + wordListDTOList.size());
    }

    private void initData() {
        Gson gson = new Gson();
        // try-with-resources closes the asset reader whether parsing succeeds or throws.
        try (InputStreamReader reader = new InputStreamReader(getResources().getAssets().open("outClassWordList.json"))) {
            List<OutClassWordClassify1> outClassWordClassify1List = gson.fromJson(reader, new TypeToken<List<OutClassWordClassify1>>() {
            }.getType());
            // Only index 0 of each level is used; an empty list here throws
            // IndexOutOfBoundsException.
            OutClassWordClassify1 outClassWordClassify1 = outClassWordClassify1List.get(0);
            OutClassWordClassify1.Classify2ListDTO classify2ListDTO = outClassWordClassify1.getClassify2List().get(0);
            // Builds the heading as "category/sub-category".
            classifyName = outClassWordClassify1.getName() + "/" + classify2ListDTO.getName();
            wordListDTOList = classify2ListDTO.getWordList();
        } catch (IOException e) {
            // A failed read only prints the trace, leaving classifyName and the list unset for
            // initView.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_prev)
    void onPrevWord() {
        // At index 0 the position stays put and a toast is shown.
        if (currentPosition > 0) {
            currentPosition--;
            initView();
        } else {
            ToastUtils.showShort("已经到头啦！");
        }

    }

    @OnClick(R.id.iv_next)
    void onNextWord() {
        // The upper bound is size − 1: with 5 words, next works up to index 4 and then shows a
        // toast.
        if (currentPosition < wordListDTOList.size() - 1) {
            currentPosition++;
            initView();
        } else {
            ToastUtils.showShort("已经是最后一个啦！");
        }
    }

    @OnClick(R.id.iv_play_audio)
    void playAudio() {
        OutClassWordClassify1.Classify2ListDTO.WordListDTO wordListDTO = wordListDTOList.get(currentPosition);
        // The file name is the word plus ".mp3", and the audio URL is parsed into a Uri.
        MusicMessageEvent musicMessage = new MusicMessageEvent(wordListDTO.getWord() + ".mp3", Uri.parse(wordListDTO.getAudioUrl()), 0, 0);
        // Playback is left to whatever subscribes to MusicMessageEvent on the default bus.
        EventBus.getDefault().post(musicMessage);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears view bindings and click listeners set up in onCreateView.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Unbinds the service bound in onActivityCreated, but only while the fragment still has an
        // activity.
        if (getActivity() != null) {
            getActivity().unbindService(connection);

        }
    }

    /**
     * Reads the word at the current index, so it follows prev and next moves.
     */
    public String getRefText() {
        return wordListDTOList.get(currentPosition).getWord();
    }
}
