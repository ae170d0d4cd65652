/* Stand-in for the Tencent Cloud SOE oral-evaluation Android SDK (not served here): only the members this app calls. */
package com.tencent.cloud.soe.task;

import com.tencent.cloud.soe.audio.data.TAIPcmDataSource;
import com.tencent.cloud.soe.entity.ClientException;
import com.tencent.cloud.soe.entity.OralEvaluationConfiguration;
import com.tencent.cloud.soe.listener.OralEvaluationBufferListener;
import com.tencent.cloud.soe.listener.OralEvaluationListener;

/**
 * The recorder of one evaluation: reads 40 ms buffers from the data source on its own thread and
 * reports each one (audio, volume, slice), silence longer than the configured interval (once),
 * and the end of recording.
 */
public class OralEvaluationer {
    private static final int BUFFER_SAMPLES = 640;
    private static final int SAMPLE_RATE = 16000;

    private final TAIPcmDataSource dataSource;
    private final OralEvaluationConfiguration configuration;
    private OralEvaluationListener listener;
    private OralEvaluationBufferListener bufferListener;
    private volatile boolean stopped;
    private boolean started;

    public OralEvaluationer(TAIPcmDataSource dataSource, OralEvaluationConfiguration configuration) {
        this.dataSource = dataSource;
        this.configuration = configuration;
    }

    public void setOralEvaluationListener(OralEvaluationListener listener) {
        this.listener = listener;
    }

    public void setOralEvaluationBufferListener(OralEvaluationBufferListener bufferListener) {
        this.bufferListener = bufferListener;
    }

    public boolean isSilentDetectTimeOutAutoStop() {
        return configuration.isSilentDetectTimeOut() && configuration.isSilentDetectTimeOutAutoStop();
    }

    public synchronized void start() throws ClientException {
        if (started) {
            return;
        }
        dataSource.start();
        started = true;
        if (listener != null) {
            listener.onStart();
        }
        new Thread(this::record, "OralEvaluationer").start();
    }

    public void stop() {
        stopped = true;
    }

    private void record() {
        long silentSamples = 0;
        boolean vadReported = false;
        while (!stopped) {
            short[] buffer = new short[BUFFER_SAMPLES];
            int read = dataSource.read(buffer);
            if (read < 0) {
                break;
            }
            if (read == 0) {
                continue;
            }
            float db = volumeDb(buffer, read);
            if (listener != null) {
                listener.audioDatas(buffer, read);
                listener.onVoiceDb(db);
            }
            if (bufferListener != null) {
                bufferListener.onSliceComplete(new AudioPcmData(buffer, read));
            }
            silentSamples = db < configuration.getVadDBThreshold() ? silentSamples + read : 0;
            if (configuration.isSilentDetectTimeOut() && !vadReported
                    && silentSamples * 1000 / SAMPLE_RATE >= configuration.getVadInterval()) {
                vadReported = true;
                if (listener != null) {
                    listener.onVad();
                }
            }
        }
        dataSource.stop();
        if (listener != null) {
            listener.onFinish();
        }
    }

    /** 20 * log10 of the buffer's RMS level (0 for silence). */
    public static float volumeDb(short[] buffer, int length) {
        double sum = 0;
        for (int i = 0; i < length; i++) {
            sum += (double) buffer[i] * buffer[i];
        }
        double rms = Math.sqrt(sum / Math.max(1, length));
        return rms < 1 ? 0 : (float) (20 * Math.log10(rms));
    }
}
