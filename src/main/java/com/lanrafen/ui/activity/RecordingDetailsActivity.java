/*
 * Shows a lesson's frames as a list where each row can play the frame's reference audio through a
 * bound BookReadService, record the learner reading it, and play that recording back; a header
 * button plays all recordings in order. Reference audio goes through audioBinder, while recording
 * and recording playback come from the BaseAudioInputActivity parent. Each button's on/off state
 * is read back from the drawable its ImageView currently shows, so swapping icons also flips the
 * state. Service and EventBus events arrive in onMessageEvent, which chains whole-list playback
 * and resets row icons, and recording scores return through onRecordSuccess.
 */
package com.lanrafen.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvatia.OralEvaluationResult;
import com.lanrafen.R;
import com.lanrafen.bean.Frame;
import com.lanrafen.bean.LessonCache;
import com.lanrafen.bean.TextScoresCache;
import com.lanrafen.messageEvent.AudioEvent;
import com.lanrafen.messageEvent.AudioVolumeEvent;
import com.lanrafen.messageEvent.BookReadAction;
import com.lanrafen.service.BookReadService;
import com.lanrafen.ui.adapter.RecordingDetailsAdapter;
import com.lanrafen.ui.widget.CommItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordingDetailsActivity extends BaseAudioInputActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.play_icon)
    ImageView playIcon;
    @BindView(R.id.all_play)
    TextView allPlay;
    /**
     * The lesson passed in the intent; frameCaches is taken from its getFrameCaches() and stays
     * null when that list is null or empty, in which case no adapter or service binding is set up.
     */
    private LessonCache cache;
    private List<Frame> frameCaches;
    /**
     * Row of the last child click other than expand or collapse; onRecordSuccess writes its score into this row, so it must
     * still name the recorded row when the result arrives.
     */
    private int curPosition;
    private RecordingDetailsAdapter adapter;

    /**
     * Decides what a finished-audio AudioEvent means: PLAYBACK_ALL chains to the next recording,
     * PLAYBACK_SINGLE only resets that row's icon.
     */
    private int curPlayBackStatus = PLAYBACK_SINGLE;
    private static final int PLAYBACK_SINGLE = 1;
    private static final int PLAYBACK_ALL = 2;

    private ServiceConnection connection;
    /**
     * Stays null until onServiceConnected runs, which is why most uses check it first.
     */
    private BookReadService.AudioBinder audioBinder;
    /**
     * Index of the recording playing during play-all; playAll resets it to 0 and playNext advances
     * it.
     */
    private int curAudioPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recording_details);
        ButterKnife.bind(this);
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                audioBinder = (BookReadService.AudioBinder) iBinder;
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        };
        // initData runs before EventBus registration, so row views and the service binding exist
        // before any event can arrive.
        initData();
        EventBus.getDefault().register(this);
    }

    private void initData() {
        // The "cache" extra is required; without it cache is null and getUnit throws.
        cache = (LessonCache) getIntent().getSerializableExtra("cache");
        String subjectId = getIntent().getStringExtra("subjectId");
        String unit = cache.getUnit();
        if (!TextUtils.isEmpty(unit)) title.setText(unit);
        if (cache.getFrameCaches() != null && !cache.getFrameCaches().isEmpty()) {
            frameCaches = cache.getFrameCaches();
            initView(frameCaches, subjectId);
        }
    }

    private void initView(List<Frame> frameCaches, String subjectId) {
        // Hands the frames to the parent so its recording and playback methods can find a frame by
        // row position.
        super.setFrames(subjectId, frameCaches);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(CommItemDecoration.createVertical(this, getResources().getColor(R.color.md_light_blue_100), ConvertUtils.dp2px(6)));
        adapter = new RecordingDetailsAdapter(R.layout.activity_recording_details_item, frameCaches, subjectId);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Stopping play-all unregisters this activity, so any row action registers it
                // again to keep receiving audio and volume events.
                if (!EventBus.getDefault().isRegistered(RecordingDetailsActivity.this)) {
                    EventBus.getDefault().register(RecordingDetailsActivity.this);
                }
                Frame frame = frameCaches.get(position);
                switch (view.getId()) {
                    case R.id.root_view:
                        View footerView = view.findViewById(R.id.footer);
                        View rootView = view.findViewById(R.id.root_view);
                        // The footer's visibility is the expanded flag: expanding turns the row
                        // white, collapsing restores the light blue background.
                        if (footerView.getVisibility() == View.GONE) {
                            rootView.setBackgroundColor(getResources().getColor(R.color.white));
                            footerView.setVisibility(View.VISIBLE);
                        } else {
                            rootView.setBackgroundColor(getResources().getColor(R.color.md_light_blue_50));
                            footerView.setVisibility(View.GONE);
                        }

                        break;
                    case R.id.play:
                        // Stops any recording or recording playback from the parent before
                        // reference audio is toggled.
                        stopAudio();
                        ImageView playimg = view.findViewById(R.id.play);
                        Drawable.ConstantState curstate = playimg.getDrawable().getCurrent().getConstantState();
                        // Switching rows pauses the service and resets the previous row's speaker
                        // icon to ic_horn, so only one row shows as playing.
                        if (curPosition != position) {
                            if (audioBinder != null && audioBinder.isPlaying()) {
                                audioBinder.pauseAudio();
                            }
                            ImageView oldImg = (ImageView) baseQuickAdapter.getViewByPosition(recyclerview, curPosition, R.id.play);
                            if (oldImg != null) {
                                oldImg.setImageDrawable(getDrawable(R.mipmap.ic_horn));
                            }
                        }
                        // ic_horn means idle, so this row starts playing and shows ic_woluyin_off;
                        // any other icon means it is playing, so the service is paused and ic_horn
                        // returns. curstate was read before the old row was reset, so it reflects
                        // this row's state at tap time.
                        if (curstate.equals(getResources().getDrawable(R.mipmap.ic_horn).getConstantState())) {
                            play(frameCaches, position);
                            playimg.setImageDrawable(getDrawable(R.mipmap.ic_woluyin_off));
                        } else {
                            audioBinder.pauseAudio();
                            playimg.setImageDrawable(getDrawable(R.mipmap.ic_horn));
                        }
                        break;
                    case R.id.pause:
                        ImageView pauseImg = view.findViewById(R.id.pause);
                        Drawable.ConstantState pauseState = pauseImg.getDrawable().getCurrent().getConstantState();
                        // ic_woluyin_on marks an idle playback button: stop the parent's audio if
                        // it belongs to another row, pause the service, then play this frame's
                        // recording, located by its objectId.
                        if (pauseState.equals(getResources().getDrawable(R.mipmap.ic_woluyin_on).getConstantState())) {
                            if (curPosition != position) {
                                RecordingDetailsActivity.super.stopAudio();
                            }
                            if (audioBinder != null) {
                                if (audioBinder.isPlaying()) {
                                    audioBinder.pauseAudio();
                                }
                            }
                            String objectId = frame.getObjectId();
                            setWavPath(objectId);
                            // Single mode makes the finish event reset this row's pause icon
                            // rather than move to the next recording.
                            curPlayBackStatus = PLAYBACK_SINGLE;
                            RecordingDetailsActivity.super.setPosition(position);
                            playback();
                            pauseImg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_woluyin_off));
                        } else {
                            stopAudio();
                            pauseImg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_woluyin_on));
                        }
                        break;
                    case R.id.record:
                        // Reference audio is paused before a recording starts or stops, and
                        // playback belonging to another row is stopped.
                        if (audioBinder != null) {
                            audioBinder.pauseAudio();
                        }
                        if (curPosition != position) {
                            if (isPlaying()) {
                                RecordingDetailsActivity.super.stopAudio();
                            }
                        }
                        record(position);
                        break;
                }
                // Updated after every child click except expand and collapse.
                if (view.getId() != R.id.root_view) {
                    curPosition = position;
                }
            }
        });
        Intent intent = new Intent(this, BookReadService.class);
        bindService(intent, connection, BIND_AUTO_CREATE);
    }

    @Override
    public void onRecordSuccess(int allScore, List<OralEvaluationResult.ResultDTO.WordsDTO> wordsList) {
        super.saveLessonCache(allScore, wordsList, cache);
        Frame frame = cache.getFrameCaches().get(curPosition);
        frame.setScore(allScore);
        if (wordsList != null && !wordsList.isEmpty()) {
            ArrayList<TextScoresCache> textScores = new ArrayList<>(wordsList.size());
            for (int i = 0; i < wordsList.size(); i++) {
                OralEvaluationResult.ResultDTO.WordsDTO wordsDTO = wordsList.get(i);
                TextScoresCache textScoresCache = new TextScoresCache();
                textScoresCache.setScore(wordsDTO.getPronAccuracy().intValue());
                textScoresCache.setBeginindex(wordsDTO.getBeginindex());
                textScoresCache.setEndindex(wordsDTO.getEndindex());
                textScores.add(textScoresCache);
            }
            frame.setTextScores(textScores);
        }
        adapter.notifyItemChanged(curPosition);
    }

    @Override
    public void onRecordError(String s) {
        // Concatenating with "" shows "null" instead of failing when the message is null.
        Toast.makeText(this, "" + s, Toast.LENGTH_LONG).show();
    }

    /**
     * Pauses anything the service is playing, then restarts it on the chosen row.
     */
    private void play(List<Frame> frames, int position) {
        if (audioBinder != null) {
            if (audioBinder.isPlaying()) {
                audioBinder.pauseAudio();
            }
        }
        playAudio(frames, position);
    }

    /**
     * Gives the service the whole frame list and starts at position with play mode 0 and normal
     * speed 1f; audioBinder must already be connected.
     */
    private void playAudio(List<Frame> frames, int position) {
        audioBinder.setPlayData(frames);
        audioBinder.setPlayMode(0);
        audioBinder.setSpeed(1f);
        audioBinder.playAudio(position);
    }

    /**
     * record_6 is the idle icon: tapping it tells the parent which row to record, starts recording
     * and shows record_1; any other icon stops the recording and returns to record_6.
     */
    private void record(int position) {
        ImageView imageView = (ImageView) adapter.getViewByPosition(recyclerview, position, R.id.record);
        Drawable.ConstantState curstate = imageView.getDrawable().getCurrent().getConstantState();
        if (curstate.equals(getResources().getDrawable(R.mipmap.record_6).getConstantState())) {
            setPosition(position);
            super.startAudio();
            imageView.setImageResource(R.mipmap.record_1);
        } else {
            super.stopAudio();
            imageView.setImageResource(R.mipmap.record_6);
        }
    }

    /**
     * Called when a recording finishes during play-all; with 3 frames and curAudioPosition at 2 it
     * becomes 3, fails the size check, and the header switches back to its play icon and text.
     */
    private void playNext() {
        curAudioPosition++;
        if (curAudioPosition < frameCaches.size()) {
            setWavPath(frameCaches.get(curAudioPosition).getObjectId());
            curPlayBackStatus = PLAYBACK_ALL;
            playback();
        } else {
            curPlayBackStatus = PLAYBACK_SINGLE;
            playIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_woluyin_on));
            allPlay.setText(R.string.all_play);
        }
    }

    /**
     * Maps the recording volume to one of six icons in steps of 10, e.g. 25 falls in 21–30 and
     * shows record_3, while anything above 50 or below 0 shows record_6.
     */
    public void refreshVolumeView(int position, int volume) {
        int resId;
        if (volume >= 0 && volume <= 10) {
            resId = R.mipmap.record_1;
        } else if (volume > 10 && volume <= 20) {
            resId = R.mipmap.record_2;
        } else if (volume > 20 && volume <= 30) {
            resId = R.mipmap.record_3;
        } else if (volume > 30 && volume <= 40) {
            resId = R.mipmap.record_4;
        } else if (volume > 40 && volume <= 50) {
            resId = R.mipmap.record_5;
        } else {
            resId = R.mipmap.record_6;
        }
        Log.d("onMessageEvent", "" + volume);
        ImageView imageView = (ImageView) adapter.getViewByPosition(recyclerview, position, R.id.record);
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }

    private void refreshInputView(BookReadAction bookReadAction) {
        int position = bookReadAction.getPosition();
        int action = bookReadAction.getAction();
        // Action 2 from the service resets that row's speaker icon to ic_horn.
        if (action == 2) {
            ImageView oldImg = (ImageView) adapter.getViewByPosition(recyclerview, position, R.id.play);
            if (oldImg != null) {
                oldImg.setImageResource(R.mipmap.ic_horn);
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void finish(View v) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds the service and unregisters from EventBus, then stops any audio still running
        // from the service or the parent.
        if (frameCaches != null) {
            unbindService(connection);
        }
        EventBus.getDefault().unregister(this);
        if (audioBinder != null) {
            if (audioBinder.isPlaying()) {
                audioBinder.pauseAudio();
            }
        }
        stopAudio();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof AudioEvent) {
            // During play-all every AudioEvent advances to the next recording, whatever its status
            // or position.
            if (curPlayBackStatus == PLAYBACK_ALL) {
                playNext();
            } else {
                AudioEvent audioEvent = (AudioEvent) event;
                int audioPosition = audioEvent.getmPosition();
                Log.d("onMessageEvent", "start:" + audioPosition);
                int audioStatus = audioEvent.getmStatus();
                // Status 1 resets the row's record icon to idle, status 2 resets its playback icon
                // to ic_woluyin_on.
                if (audioStatus == 1) {
                    ImageView imageView = (ImageView) adapter.getViewByPosition(recyclerview, audioPosition, R.id.record);
                    if (imageView != null) {
                        imageView.setImageResource(R.mipmap.record_6);
                    }
                } else if (audioStatus == 2) {
                    ImageView pauseImg = (ImageView) adapter.getViewByPosition(recyclerview, audioPosition, R.id.pause);
                    if (pauseImg != null) {
                        pauseImg.setImageResource(R.mipmap.ic_woluyin_on);
                    }
                }
            }
        } else if (event instanceof AudioVolumeEvent) {
            AudioVolumeEvent volumeEvent = (AudioVolumeEvent) event;
            int volume = volumeEvent.getVolume();
            int position = volumeEvent.getPosition();
            refreshVolumeView(position, volume);
        } else if (event instanceof BookReadAction) {
            refreshInputView(((BookReadAction) event));
        }
    }

    @OnClick(R.id.play_view)
    public void playAll() {
        if (frameCaches == null) {
            return;
        }
        stopAudio();
        if (audioBinder != null) {
            audioBinder.pauseAudio();
        }
        if (playIcon.getDrawable().getCurrent().getConstantState().equals(getResources().getDrawable(R.mipmap.ic_woluyin_on).getConstantState())) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            curAudioPosition = 0;
            String objectId = frameCaches.get(0).getObjectId();
            setWavPath(objectId);
            curPlayBackStatus = PLAYBACK_ALL;
            playback();
            playIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_woluyin_off));
            allPlay.setText(R.string.all_stop);
        } else {
            EventBus.getDefault().unregister(this);
            stopAudio();
            curPlayBackStatus = PLAYBACK_SINGLE;
            playIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_woluyin_on));
            allPlay.setText(R.string.all_play);
        }
    }
}
