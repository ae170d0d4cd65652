/* Stand-in for the Tencent Cloud SOE oral-evaluation Android SDK (not served here): only the members this app calls. */
package com.tencent.cloud.soe.audio.data;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.tencent.cloud.soe.entity.ClientException;
import com.tencent.cloud.soe.entity.ClientExceptionType;

/** The microphone through android.media.AudioRecord, 16 kHz mono 16-bit. */
public class TAIDataSource implements TAIPcmDataSource {
    private static final int SAMPLE_RATE = 16000;
    private AudioRecord audioRecord;
    private long startTime;
    private long samplesRead;

    /** No record files are saved here; the audio always reaches the state listener. */
    public TAIDataSource(boolean saveAudioRecordFiles) {
    }

    @Override
    public void start() throws ClientException {
        int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, SAMPLE_RATE / 5 * 2));
        } catch (RuntimeException e) {
            throw new ClientException(ClientExceptionType.AUDIO_RECORD_INIT_FAILED, e.toString());
        }
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            throw new ClientException(ClientExceptionType.AUDIO_RECORD_INIT_FAILED, null);
        }
        try {
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            audioRecord.release();
            throw new ClientException(ClientExceptionType.AUDIO_RECORD_START_FAILED, e.toString());
        }
        startTime = System.nanoTime();
        samplesRead = 0;
    }

    /** Reads never run ahead of real time, also on hosts whose recorder does not block. */
    @Override
    public int read(short[] buffer) {
        int read = audioRecord.read(buffer, 0, buffer.length);
        if (read > 0) {
            samplesRead += read;
            long ahead = samplesRead * 1000 / SAMPLE_RATE - (System.nanoTime() - startTime) / 1000000;
            if (ahead > 0) {
                try {
                    Thread.sleep(ahead);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        return read;
    }

    @Override
    public void stop() {
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (IllegalStateException ignored) {
            }
            audioRecord.release();
            audioRecord = null;
        }
    }
}
