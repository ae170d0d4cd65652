/*
 * Base screen for spoken practice: subclasses supply a subject id and frames with setFrames, pick
 * a frame with setPosition, then drive the shared recorder through startAudio, stopAudio and
 * playback. While recording, the state listener writes PCM for the current frame on a
 * single-thread executor and converts it to a WAV named by the frame's objectId on stop. The
 * result listener parses the final JSON and hands the score and word scores to onRecordSuccess,
 * sends failures to onRecordError, and posts volume as AudioVolumeEvent. saveLessonCache merges a
 * score into the lesson's cached frames and stores them through LessonData.
 */
package com.lanrafen.ui.activity;

import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.lanvatia.AIRecorder;
import com.lanvatia.OralEvaluationResult;
import com.google.gson.Gson;
import com.tencent.cloud.soe.audio.utils.WavCache;
import com.tencent.cloud.soe.entity.ClientException;
import com.tencent.cloud.soe.entity.OralEvaluationRequest;
import com.tencent.cloud.soe.entity.ServerException;
import com.tencent.cloud.soe.listener.OralEvaluationStateListener;
import com.tencent.cloud.soe.listener.TAIListener;
import com.lanrafen.bean.Frame;
import com.lanrafen.bean.Lesson;
import com.lanrafen.bean.LessonCache;
import com.lanrafen.bean.TextScoresCache;
import com.lanrafen.data.LessonData;
import com.lanrafen.messageEvent.AudioVolumeEvent;

import java.io.DataOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseAudioInputActivity extends BaseActivity {
    /**
     * Parses the complete evaluation JSON delivered to onFinish.
     */
    private final Gson gson = new Gson();
    /**
     * Set to null in onDestroy after stopping, so later stopAudio calls return early.
     */
    private AIRecorder recorder = new AIRecorder();
    /**
     * Single thread behind runOnWorkerThread, so tasks given to it run one at a time in the order
     * they were submitted.
     */
    private ExecutorService workerThread = Executors.newFixedThreadPool(1);
    /**
     * Caller's list as passed to setFrames, not a copy; it must be set before recording starts or
     * a score is saved.
     */
    private List<Frame> mFrames;
    /**
     * Index into mFrames that picks the frame whose objectId names the audio files and whose cache
     * entry save updates; it is also attached to every volume event.
     */
    private int curFramePosition;
    private String mSubjectId;
    // 评测状态/录音数据监听器
    private OralEvaluationStateListener oralEvaluationStateListener = new OralEvaluationStateListener() {
        // Name and directory are fixed when recording starts, so later writes and the WAV
        // conversion keep targeting the same file even if curFramePosition changes meanwhile.
        String fileName = null; // pcm文件名
        String filePath = null;
        ExecutorService mExecutorService;
        DataOutputStream dataOutputStream;  // pcm输出流

        @Override
        public void onStartRecord(OralEvaluationRequest oralEvaluationRequest) {
            // One single-thread executor serves all recordings, so PCM writes and the WAV
            // conversion run in the order they were submitted. Its thread ends after 10 s idle, so
            // it does not outlive the screen, and a stop reported after onDestroy still runs.
            if (mExecutorService == null) {
                ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
                executor.allowCoreThreadTimeOut(true);
                mExecutorService = executor;
            }
            // Clears leftover PCM files and the frame's previous WAV so the directory holds only
            // the new take for this frame.
            deleteAudioPcmFile();
            deleteAudioWavFile(mFrames.get(curFramePosition).getObjectId());
            filePath = getAudioParentDir();
            fileName = mFrames.get(curFramePosition).getObjectId() + ".pcm";
            // The stream is opened on the callback thread before any onAudioData write is queued,
            // so every queued write has a stream to use.
            dataOutputStream = WavCache.creatPmcFileByPath(filePath, fileName);
        }

        @Override
        public void onStopRecord(OralEvaluationRequest oralEvaluationRequest) {
            // Queued behind all pending writes on the same single thread, so the stream is closed
            // and converted only after the last sample is written; afterwards every .pcm file in
            // the directory is removed, not only this one.
            mExecutorService.execute(() -> {
                Log.i("123", "onStopRecord");
                WavCache.closeDataOutputStream(dataOutputStream);
                WavCache.makePCMFileToWAVFile(filePath, fileName);
                deleteAudioPcmFile();
            });
        }

        @Override
        public void onAudioData(short[] buffer, int readBufferLength) {
            // Each chunk is written on the executor, not on the thread that delivers the audio.
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    WavCache.savePcmData(dataOutputStream, buffer, readBufferLength);
                }
            });
        }
    };
    // 回调监听接口
    private TAIListener taiListener = new TAIListener() {

        @Override
        public void onMessage(String message) {
            Log.i("123", "onMessage:" + message);
        }

        @Override
        public void onFinish(String message) {
            Log.i("123", "onFinish:" + message);
            // The message is the full result; getResult and getSuggestedScore must be non-null
            // here or the next line throws.
            OralEvaluationResult oralEvaluationResult = gson.fromJson(message, OralEvaluationResult.class);
            // 评测结束回调，message为完整的评测结果
            onRecordSuccess(oralEvaluationResult.getResult().getSuggestedScore().intValue(), oralEvaluationResult.getResult().getWords());
        }

        @Override
        public void onError(OralEvaluationRequest oralEvaluationRequest, ClientException clientException, ServerException serverException, String message) {
            // Only the text message reaches the subclass; the request and both exception objects
            // are dropped.
            onRecordError(message);
        }

        @Override
        public void onVolumeDb(float db) {
            // Divides by 1.2 and truncates, e.g. 60 dB gives 50 and 55 dB gives 45.
            AudioVolumeEvent event = new AudioVolumeEvent(curFramePosition, (int) (db / 1.2));
            EventBus.getDefault().post(event);
        }

        @Override
        public void onVad() {
        }
    };

    /**
     * 删除指定wav文件
     */
    protected void deleteAudioWavFile(String objectId) {
        Log.i("123", objectId + ".wav文件删除");
        // The path comes from getWavPath; when no file exists nothing happens.
        File file = new File(getWavPath(objectId));
        if (file.exists()) {
            FileUtils.delete(file);
        }
    }

    /**
     * 删除_pcm文件
     */
    protected void deleteAudioPcmFile() {
        // listFiles can return null when the directory cannot be read, and the loop would then
        // throw.
        for (File file : new File(getAudioParentDir()).listFiles()) {
            // Matches any name ending in pcm, with or without a dot before it.
            if (file.getName().endsWith("pcm")) {
                file.delete();
                Log.i("123", file.getName() + "文件删除");
            }
        }
    }

    /**
     * 保存每一小节的分数
     */
    protected void saveLessonCache(int suggestedScore, List<OralEvaluationResult.ResultDTO.WordsDTO> words, Lesson lesson) {
        // Both overloads pass the same id, title and unit fields to save, differing only in the
        // source type.
        save(suggestedScore, words, lesson.getObjectId(), lesson.getTitle(), lesson.getUnit());
    }

    protected void saveLessonCache(int suggestedScore, List<OralEvaluationResult.ResultDTO.WordsDTO> words, LessonCache lesson) {
        save(suggestedScore, words, lesson.getObjectId(), lesson.getTitle(), lesson.getUnit());
    }

    /**
     * Loads the cached lesson by id, creating one with the given id, title and unit if none
     * exists, then adds or updates the entry for mFrames[curFramePosition] and saves the lesson.
     */
    private void save(int suggestedScore, List<OralEvaluationResult.ResultDTO.WordsDTO> words, String led_id, String title, String unit) {
        LessonCache lessonCache = LessonData.getLesson(led_id);
        if (lessonCache == null) {
            lessonCache = new LessonCache();
            lessonCache.setObjectId(led_id);
            lessonCache.setTitle(title);
            lessonCache.setUnit(unit);
        }
        List<Frame> frameCaches = lessonCache.getFrameCaches();
        Frame frame = mFrames.get(curFramePosition);
        // A null or empty list starts a fresh list holding one copy of the current frame.
        if (frameCaches == null || frameCaches.isEmpty()) {
            // 集合为空，直接添加
            frameCaches = new ArrayList<>();
            Frame frameCache = new Frame();
            frameCache.setObjectId(frame.getObjectId());
            frameCache.setDisplayText(frame.getDisplayText());
            frameCache.setExplainText(frame.getExplainText());
            frameCache.setLocalMp3Path(frame.getLocalMp3Path());
            frameCache.setMp3Name(frame.getMp3Name());
            frameCache.setMp3url(frame.getMp3url());
            frameCache.setAuStart(frame.getAuStart());
            frameCache.setAuEnd(frame.getAuEnd());
            frameCache.setScore(suggestedScore);

            // Word scores are copied only when present; otherwise the new entry has no text
            // scores.
            if (words != null && !words.isEmpty()) {
                int size = words.size();
                ArrayList<TextScoresCache> textScores = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    OralEvaluationResult.ResultDTO.WordsDTO word = words.get(i);
                    TextScoresCache textScoresCache = new TextScoresCache();
                    textScoresCache.setScore(word.getScore());
                    textScoresCache.setBeginindex(word.getBeginindex());
                    textScoresCache.setEndindex(word.getEndindex());
                    textScores.add(textScoresCache);
                }
                frameCache.setTextScores(textScores);
            }

            frameCaches.add(frameCache);
        } else {
            boolean isExist = false;
            for (Frame frameCache : frameCaches) {
                // 遍历集合查找GUID是否存在，如果存在，更新分值，退出循环
                if (frameCache.getObjectId().equals(frame.getObjectId())) {
                    frameCache.setScore(suggestedScore);
                    // When words is null or empty, the score is replaced but the entry keeps its
                    // earlier word scores.
                    if (words != null && !words.isEmpty()) {
                        int size = words.size();
                        ArrayList<TextScoresCache> textScores = new ArrayList<>(size);
                        for (int i = 0; i < size; i++) {
                            OralEvaluationResult.ResultDTO.WordsDTO word = words.get(i);
                            TextScoresCache textScoresCache = new TextScoresCache();
                            textScoresCache.setScore(word.getScore());
                            textScoresCache.setBeginindex(word.getBeginindex());
                            textScoresCache.setEndindex(word.getEndindex());
                            textScores.add(textScoresCache);
                        }
                        frameCache.setTextScores(textScores);
                    }
                    isExist = true;
                    break;
                }
            }
            // 已存在时只更新内存中的对象，不再保存
            if (isExist) {
                return;
            }
            // 未找到GUID，添加
            Frame frameCache = new Frame();
            frameCache.setObjectId(frame.getObjectId());
            frameCache.setDisplayText(frame.getDisplayText());
            frameCache.setExplainText(frame.getExplainText());
            frameCache.setMp3url(frame.getMp3url());
            frameCache.setLocalMp3Path(frame.getLocalMp3Path());
            frameCache.setMp3Name(frame.getMp3Name());
            frameCache.setAuStart(frame.getAuStart());
            frameCache.setAuEnd(frame.getAuEnd());
            frameCache.setScore(suggestedScore);
            if (words != null && !words.isEmpty()) {
                int size = words.size();
                ArrayList<TextScoresCache> textScores = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    OralEvaluationResult.ResultDTO.WordsDTO word = words.get(i);
                    TextScoresCache textScoresCache = new TextScoresCache();
                    textScoresCache.setScore(word.getScore());
                    textScoresCache.setBeginindex(word.getBeginindex());
                    textScoresCache.setEndindex(word.getEndindex());
                    textScores.add(textScoresCache);
                }
                frameCache.setTextScores(textScores);
            }
            frameCaches.add(frameCache);
        }
        // Needed because the empty-list branch built a new list that the cache does not yet hold.
        lessonCache.setFrameCaches(frameCaches);
        LessonData.saveLesson(lessonCache);
    }

    /**
     * Called from onFinish with the suggested score truncated to int and the per-word results.
     */
    public abstract void onRecordSuccess(int suggestedScore, List<OralEvaluationResult.ResultDTO.WordsDTO> words);

    /**
     * Receives only the error message text from onError.
     */
    public abstract void onRecordError(String message);

    protected void startAudio() {
        // Frames and position are handed over before every start, so the recorder always uses the
        // position current at that moment.
        recorder.setFrames(mFrames, curFramePosition);
        recorder.start(mSubjectId, taiListener, oralEvaluationStateListener);
    }

    protected void stopAudio() {
        // After onDestroy the recorder is null and this returns without effect.
        if (recorder == null) return;
        recorder.stop();
    }

    protected void playback() {
        // Re-sends the frames and position so playback follows the currently selected frame.
        recorder.setFrames(mFrames, curFramePosition);
        recorder.playback();
    }

    private String getAudioParentDir() {
        // mkdir creates only the record directory itself, inside the app's internal files
        // directory.
        File recordDir = new File(getFilesDir().getPath() + "/record");
        if (!recordDir.exists()) recordDir.mkdir();
        return recordDir.getPath();
    }

    protected String getWavPath(String objectId) {
        // For objectId "abc" this gives <filesDir>/record/abc.wav, the same name the PCM-to-WAV
        // conversion produces.
        return getAudioParentDir() + "/" + objectId + ".wav";
    }

    protected void setWavPath(String objectId) {
        String path = getWavPath(objectId);
        // Points the recorder at the stored WAV for this frame.
        recorder.setWavPath(path);
    }

    protected boolean isExists(String objectId) {
        // True once a recording for this frame has been converted and kept.
        return FileUtils.isFileExists(getWavPath(objectId));
    }

    protected boolean isPlaying() {
        return recorder.isPlaying();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recorder != null) {
            // Stops recording before dropping the recorder so no capture continues after the
            // screen is gone.
            recorder.stop();
            recorder = null;
        }
    }

    /**
     * 在worker线程运行任务
     */
    private void runOnWorkerThread(Runnable runnable) {
        workerThread.execute(runnable);
    }

    protected void setFrames(String mSubjectId, List<Frame> frames) {
        // Both values must be set before startAudio, playback or a score save, since those read
        // them directly.
        this.mSubjectId = mSubjectId;
        this.mFrames = frames;
    }

    protected void setPosition(int framePosition) {
        // No range check; an index outside mFrames fails at mFrames.get when recording starts or a
        // score is saved.
        this.curFramePosition = framePosition;
    }
}
