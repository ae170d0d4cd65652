/*
 * Runs a spoken-answer session: start builds an evaluation config around the current frame's
 * display text and hands the given listeners to the evaluation controller, stop ends and releases
 * that controller, and playback streams a saved WAV file to the speaker on one background thread.
 * setFrames must be called before start, and setWavPath before playback. A volatile running flag
 * is shared by evaluation and playback: stop clears it once a controller exists, and the playback
 * loop runs only while it stays set. Every playback run ends by posting an AudioEvent with the
 * current frame index on the default EventBus. The private helpers write and patch a WAV header
 * whose 44-byte size matches the offset playback skips.
 */
package com.lanvatia;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import com.tencent.cloud.soe.TAIOralController;
import com.tencent.cloud.soe.audio.data.TAIDataSource;
import com.tencent.cloud.soe.entity.TAIConfig;
import com.tencent.cloud.soe.listener.OralEvaluationStateListener;
import com.tencent.cloud.soe.listener.TAIListener;
import com.lanrafen.bean.Frame;
import com.lanrafen.messageEvent.AudioEvent;
import com.lanrafen.ui.aiwriting.AiConfig;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;

public class AIRecorder {
    /**
     * Audio format shared by playback and the WAV header helpers: 16000 Hz, one channel, 16-bit
     * samples, with INTERVAL as the milliseconds of audio held by one playback buffer.
     */
    private static int FREQUENCY = 16000;
    private static int CHANNELS = 1;
    private static int BITS = 16;
    private static int INTERVAL = 100;
    private static String TAG = "AIRecorder";
    private static final int ACTION_AUDIO = 1;
    private static final int ACTION_PLAYBACK = 2;
    /**
     * Volatile because the playback loop on the worker thread polls it while the caller's thread
     * sets or clears it.
     */
    private volatile boolean running = false;
    private volatile boolean isPlayBackRunning = false;
    /**
     * Raised by each playback call, so a finishing task can tell whether a newer playback was
     * requested after it.
     */
    private volatile int playbackGeneration = 0;
    private Future<?> future = null;
    /**
     * Single-threaded, so playback tasks run one after another in the order they were submitted.
     */
    private ExecutorService workerThread = Executors.newSingleThreadScheduledExecutor();
    // 标注的路径
    private String latestPath = null;
    private List<Frame> mFrames;
    public boolean isPlaying() {
        return running;
    }
    /**
     * Index into mFrames; start reads the reference text there, and each playback run reports it
     * in its AudioEvent.
     */
    private int curFramePosition;
    public List<Frame> getFrames() {
        return mFrames;
    }
    public void setFrames(List<Frame> frames, int item) {
        this.mFrames = frames;
        curFramePosition = item;
    }

    public interface Callback {
        void onData(byte[] buffer, int size);
        void onStopped();
        void onStarted();
    }

    TAIOralController taiOralController;
    /**
     * A language of "en" in any letter case selects the English engine, and any other value, null
     * included, selects the other one. The reference text comes from mFrames at curFramePosition,
     * so setFrames must have set a list covering that index first. running is set before the
     * controller starts.
     */
    public void start(String language, TAIListener taiListener, OralEvaluationStateListener oralEvaluationStateListener) {
        running = true;
        Map<String, Object> map = new TreeMap<>();
        map.put("server_engine_type", "en".equalsIgnoreCase(language) ? "16k_en" : "16k_zh");
        map.put("eval_mode", 1);
        map.put("text_mode", 0);
        map.put("score_coeff", 1.0d);
        map.put("ref_text", mFrames.get(curFramePosition).getDisplayText());
        TAIConfig config = new TAIConfig.Builder()
                .appID(AiConfig.getInstance().getTencentAppId())
                .secretID(AiConfig.getInstance().getSpeechSecretId())
                .secretKey(AiConfig.getInstance().getSpeechSecretKey())
                .token("")
                .apiParams(map)
                .enableVAD(true)
                .vadInterval(1800)
                .vadDBThreshold(20)
                .stopOnVadDetected(true)
                .dataSource(new TAIDataSource(true))
                .build();
        taiOralController = new TAIOralController(config);
        taiOralController.startOralEvaluation(taiListener, oralEvaluationStateListener);
    }

    /**
     * Does nothing when start has never run, so running is left unchanged in that case; otherwise
     * it stops and releases the current controller and clears running.
     */
    public void stop() {
        if (taiOralController == null) return;
        taiOralController.stopOralEvaluation();
        taiOralController.release();
        running = false;
    }

    /**
     * 播放录音
     * @return 0 开始播放，-1 没有录音文件
     */
    public int playback() {
        // Ends any evaluation first; a path must exist before anything is queued, and -1 is
        // returned without posting an event when it does not.
        stop();
        if (latestPath == null) {
            return -1;
        }
        Log.d(TAG, "playback starting");
        running = true;
        // The task keeps its own generation number so its finally block can compare it with the
        // latest one.
        final int generation = ++playbackGeneration;
        future = workerThread.submit(new Runnable() {
            @Override
            public void run() {

                // 1 channel × 16000 Hz × 16 bits × 100 ms / 1000 / 8 = 3200 bytes, which is 100 ms
                // of audio; the larger of this and the track's minimum buffer size is used.
                int audio_buffer_size = CHANNELS * FREQUENCY * BITS * INTERVAL / 1000 / 8;
                int min_buffer_size = AudioTrack.getMinBufferSize(FREQUENCY,
                        AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
                int buffer_size = (min_buffer_size > audio_buffer_size) ?
                        min_buffer_size : audio_buffer_size;
                byte[] buffer = new byte[buffer_size];

                AudioTrack audioTrack = null;
                RandomAccessFile in = null;
                try {
                    audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                            FREQUENCY,
                            AudioFormat.CHANNEL_OUT_MONO,
                            AudioFormat.ENCODING_PCM_16BIT,
                            buffer_size,
                            AudioTrack.MODE_STREAM);
                    in = new RandomAccessFile(latestPath, "r");
                    // Skips the 44-byte WAV header (12 for RIFF, 24 for fmt, 8 for the data chunk
                    // header) so only raw PCM samples reach the track.
                    in.seek(44);
                    audioTrack.play();
                    Log.d(TAG, "playback started");
                    // Stops at end of file or as soon as running is cleared; each read returns at
                    // most buffer_size bytes, and exactly that many are written.
                    while (running) {
                        int size = in.read(buffer, 0, buffer_size);
                        if (size == -1) {
                            break;
                        }
                        audioTrack.write(buffer, 0, size);
                    }
                    audioTrack.flush();
                } catch (Exception e) {
                    // getMessage may be null, which Log.e can reject, so it is converted first.
                    Log.e(TAG, String.valueOf(e.getMessage()), e);
                } finally {
                    // running is cleared only if no newer playback was requested meanwhile, so
                    // this task does not clear the flag a queued newer playback depends on.
                    if (generation == playbackGeneration) {
                        running = false;
                    }
                    if (audioTrack != null) {
                        // Calls stop only when the track is not already stopped, then always
                        // releases it.
                        if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
                            audioTrack.stop();
                        }
                        audioTrack.release();
                    }
                    // Posted whether playback reached the end of the file, was cut short, or
                    // threw.
                    EventBus.getDefault().post(new AudioEvent(ACTION_PLAYBACK, curFramePosition));
                    Log.d(TAG, "playback stoped");
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
        return 0;
    }

    /**
     * Deletes any existing file at the path, or creates its missing parent directories, then
     * writes a 44-byte header with both size fields set to zero. RandomAccessFile writes
     * big-endian, so the reverseBytes calls store each number little-endian as WAV needs. Worked
     * values: byte rate 1 × 16000 × 16 / 8 = 32000, block align 1 × 16 / 8 = 2.
     */
    private RandomAccessFile fopen(String path) throws IOException {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        } else {
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
        }
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        raf.writeBytes("RIFF");
        raf.writeInt(0); // total size
        raf.writeBytes("WAVE");
        raf.writeBytes("fmt ");
        raf.writeInt(Integer.reverseBytes(16));
        raf.writeShort(Short.reverseBytes((short) 1));
        raf.writeShort(Short.reverseBytes((short) CHANNELS));
        raf.writeInt(Integer.reverseBytes(FREQUENCY));
        raf.writeInt(Integer.reverseBytes(CHANNELS * FREQUENCY * BITS / 8)); // byte rate
        raf.writeShort(Short.reverseBytes((short) (CHANNELS * BITS / 8)));
        raf.writeShort(Short.reverseBytes((short) (CHANNELS * BITS)));
        raf.writeBytes("data");
        raf.writeInt(0); // size
        Log.d(TAG, "wav path: " + path);
        return raf;
    }

    /**
     * Appends at the file pointer, which fopen leaves just after the header.
     */
    private void fwrite(RandomAccessFile raf, byte[] buffer, int offset, int size)
            throws IOException {
        raf.write(buffer, offset, size);
        Log.d(TAG, "fwrite: " + size);
    }

    /**
     * Fills in the two size fields fopen left at zero. For 3200 bytes of samples the file is 3244
     * bytes, so offset 4 gets 3236 and offset 40 gets 3200. The file is closed even if patching
     * fails.
     */
    private void fclose(RandomAccessFile raf) throws IOException {
        try {
            raf.seek(4);
            raf.writeInt(Integer.reverseBytes((int) (raf.length() - 8)));
            raf.seek(40);
            raf.writeInt(Integer.reverseBytes((int) (raf.length() - 44)));
            Log.d(TAG, "wav size: " + raf.length());
        } finally {
            raf.close();
        }
    }

    public String getWavPath() {
        return this.latestPath;
    }

    public void setWavPath(String path) {
        this.latestPath = path;
    }

}
