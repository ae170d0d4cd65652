/* Stand-in for the Tencent Cloud TTS Android SDK (com.tencent.cloud.libqcloudtts, not served here): only the members this app calls. The synthesis service can not be had here, so synthesis reports an error. */
package com.tencent.cloud.libqcloudtts.MediaPlayer;

import android.media.MediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Queue;

/** Plays synthesized audio pieces one after another through android.media.MediaPlayer. */
public class QCloudMediaPlayer {
    private final QCloudPlayerCallback callback;
    private final Queue<String[]> queue = new ArrayDeque<>();
    private MediaPlayer player;
    private File current;

    public QCloudMediaPlayer(QCloudPlayerCallback callback) {
        this.callback = callback;
    }

    /** Queues one piece (its audio, text and ids); playing starts when nothing plays. */
    public synchronized void enqueue(byte[] audio, String text, String utteranceId, String sessionId) {
        try {
            File file = File.createTempFile("tts", ".mp3");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(audio);
            }
            queue.add(new String[]{file.getPath(), text, utteranceId});
        } catch (IOException e) {
            callback.onTTSPlayError(new QPlayerError(e.toString()));
            return;
        }
        if (player == null) {
            callback.onTTSPlayStart();
            playNext();
        } else {
            callback.onTTSPlayWait();
        }
    }

    private synchronized void playNext() {
        finishCurrent();
        String[] piece = queue.poll();
        if (piece == null) {
            callback.onTTSPlayStop();
            return;
        }
        current = new File(piece[0]);
        player = new MediaPlayer();
        try {
            player.setDataSource(piece[0]);
            player.setOnCompletionListener(mp -> playNext());
            player.prepare();
            callback.onTTSPlayNext(piece[2], piece[1]);
            player.start();
        } catch (IOException | RuntimeException e) {
            callback.onTTSPlayError(new QPlayerError(e.toString()));
            playNext();
        }
    }

    private void finishCurrent() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (current != null) {
            current.delete();
            current = null;
        }
    }

    /** Stops playing and drops every queued piece. */
    public synchronized void StopPlay() {
        boolean playing = player != null;
        finishCurrent();
        for (String[] piece : queue) {
            new File(piece[0]).delete();
        }
        queue.clear();
        if (playing) {
            callback.onTTSPlayStop();
        }
    }
}
