/*
 * Shows cached lessons in a list where each row can open a detail screen or play that lesson's
 * recorded frames one after another under a simulated progress bar. A tap on a row's play icon
 * takes the lesson's frames and sums their audio lengths with a local MediaPlayer. That starts a
 * worker thread that moves the bar, and the first frame then plays through the inherited
 * setWavPath and playback calls. Each AudioEvent received over EventBus plays the next frame until
 * the list runs out. The click listener, the event handler and the worker thread share
 * curPosition, clickCount, curAudioPosition and the progress fields.
 */
package com.lanrafen.ui.activity;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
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
import com.lanrafen.data.LessonData;
import com.lanrafen.messageEvent.AudioEvent;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.adapter.RecordingListAdapter;
import com.lanrafen.ui.widget.CommItemDecoration;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordingListActivity extends BaseAudioInputActivity{

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private RecordingListAdapter adapter;

    /**
     * Row index of the most recent tap. It starts at 0, so the first tap on row 0's play icon
     * plays at once instead of only selecting the row.
     */
    private int curPosition;

    private List<Frame> frameCaches;

    /**
     * Counts play-icon taps on the selected row: even values start playback and odd values stop
     * it. It is reset to 0 when the selection changes or the last frame finishes.
     */
    private int clickCount = 0;

    private MediaPlayer mediaPlayer;
    /**
     * Index into frameCaches of the frame now playing.
     */
    private int curAudioPosition = 0;
    /**
     * Loop flag for the progress thread; interrupt() clears it.
     */
    private boolean isRunning = false;
    /**
     * Simulated elapsed milliseconds, written by the worker thread and sent in each handler
     * message.
     */
    private int progress;
    private Thread thread;
    private ProgressBar progressBar;
    private ImageView playView;
    /**
     * Set in onPause and cleared in onRestart; while it is true, audio events do not move on to
     * the next frame.
     */
    private boolean isPause;

    /**
     * Receives every EventBus event on the main thread but acts only on AudioEvent, moving
     * playback on by one frame.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof AudioEvent) {
            if (isPause) {
                return;
            }
            playNext();
        }
    }

    /**
     * Bound to the looper of the thread that creates the activity, so progress values posted from
     * the worker thread reach the bar on that thread. Only messages with what == 1 are handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                int progress = (int) msg.obj;
                progressBar.setProgress(progress);
            }
        }
    };

    /**
     * This player is used only to read file durations in getDuration; playback itself goes through
     * the inherited playback call.
     */
    public RecordingListActivity() {
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recording_list);
        ButterKnife.bind(this);
        initData();
        EventBus.getDefault().register(this);
    }

    private void initData() {
        String subjectId = getIntent().getStringExtra("subjectId");
        List<LessonCache> lessons = LessonData.getLessons();
        // With no lessons the adapter and listeners are never set, so the list stays empty.
        if (lessons.isEmpty()){
            return;
        }

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(CommItemDecoration.createVertical(this,
                getResources().getColor(R.color.md_light_blue_50), ConvertUtils.dp2px(10)));
        adapter = new RecordingListAdapter(R.layout.activity_recording_list_item, lessons);
        recyclerview.setAdapter(adapter);
        // One listener serves both the row body, which opens the detail screen, and the play icon;
        // curPosition is updated after either.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            LessonCache listData = lessons.get(i);
            switch (view.getId()) {
                case R.id.root_view:
                    Navigator.go2RecordDetail(RecordingListActivity.this, listData, subjectId);
                    break;
                case R.id.icon_play:
                    frameCaches = listData.getFrameCaches();
                    // A tap on play in a row other than the selected one only stops the old audio,
                    // halts the progress thread and zeroes the old row's bar. Example: with row 0
                    // selected, a tap on row 2 selects it, and a second tap on row 2 plays.
                    if (curPosition != i){
                        stopAudio();
                        clickCount = 0;
                        ProgressBar progressBar = (ProgressBar) baseQuickAdapter
                                .getViewByPosition(recyclerview, curPosition, R.id.progress_bar);
                        ImageView imageView = (ImageView) baseQuickAdapter
                                .getViewByPosition(recyclerview, curPosition, R.id.icon_play);
                        interrupt();
                        progress = 0;
                        if (progressBar != null) {
                            progressBar.setProgress(0);
                        }
                    } else {
                        // Kept so that startProgress and the handler update this row's bar; it
                        // must be set before getDuration runs.
                        this.progressBar = (ProgressBar) baseQuickAdapter
                                .getViewByPosition(recyclerview, i, R.id.progress_bar);
                        playView = (ImageView) baseQuickAdapter
                                .getViewByPosition(recyclerview, curPosition, R.id.icon_play);
                        // Example: on the same row, taps 1, 3 and 5 (clickCount 0, 2, 4) restart
                        // from the first frame, and taps 2 and 4 (clickCount 1, 3) stop.
                        // getDuration runs before playback because it starts the progress thread
                        // over the total length.
                        if (clickCount % 2 == 0){
                            curAudioPosition = 0;
                            String wavName = frameCaches.get(curAudioPosition).getObjectId();
                            setWavPath(wavName);
                            getDuration(frameCaches);
                            playback();
                        } else {
                            interrupt();
                            stopAudio();
                        }
                        clickCount++;
                    }
                    break;
            }
            curPosition = i;
        });
    }

    @OnClick(R.id.iv_back)
    public void finish(View view){
        finish();
    }

    /**
     * Called for each AudioEvent. Example with three frames: indices 1 and 2 play, and the next
     * event makes the index 3. That stops the audio and resets clickCount, so the following tap
     * replays from the start.
     */
    private void playNext() {
        curAudioPosition++;
        if (curAudioPosition < frameCaches.size()){
            String wavName = frameCaches.get(curAudioPosition).getObjectId();
            setWavPath(wavName);
            playback();
        } else{
            clickCount = 0;
            stopAudio();
        }
    }

    /**
     * Sums the lengths in milliseconds of all the frames' files by preparing each one in turn,
     * then starts the progress bar with the total. Any failure skips startProgress, so the bar
     * never starts.
     */
    private void getDuration(List<Frame> list) {
        try {
            int count = 0;
            int len = list.size();
            for (int i = 0; i < len; i++) {
                String path = getWavPath(list.get(i).getObjectId());
                Uri uri = Uri.fromFile(new File(path));
                // 音频文件时长
                mediaPlayer.setDataSource(RecordingListActivity.this, uri);
                mediaPlayer.prepare();
                int duration = mediaPlayer.getDuration();
                count += duration;
                // Returns the player to its idle state so the next setDataSource call is accepted.
                mediaPlayer.reset();
            }
            startProgress(count);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs a worker thread that raises progress by a hundredth of the total every hundredth of the
     * total in milliseconds and posts each value to the handler.
     */
    private void startProgress(final int duration) {
        isRunning = true;
        progress = 0;
        progressBar.setProgress(0);
        progressBar.setMax(duration);
        // 模拟播放进度
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: a duration of 24000 gives a step of 240, so the thread sleeps 240
                    // ms per tick and adds 240, reaching the maximum after about 100 ticks.
                    int step = duration / 100;
                    while (isRunning) {
                if (progress <= duration) {
                            progress += step;
                        } else {
                            // Calling interrupt from inside the worker clears isRunning and sets
                            // the thread's own interrupt flag, so the sleep below throws and the
                            // thread ends in the catch.
                            interrupt();
                        }
                        Thread.sleep(step);
                        Message message = handler.obtainMessage();
                        message.obj = progress;
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    /**
     * Does nothing when no progress thread is running, so it can be called before any playback has
     * started.
     */
    private void interrupt(){
        if (isRunning){
            isRunning = false;
            thread.interrupt();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the player reference, and the EventBus registration made in onCreate is undone
        // below.
        if (mediaPlayer != null){
            mediaPlayer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Left empty; this screen does not use recording results.
     */
    @Override
    public void onRecordSuccess(int yourScore, List<OralEvaluationResult.ResultDTO.WordsDTO> words) {

    }

    @Override
    public void onRecordError(String error) {

    }
}
