/* Stand-in for the Tencent Cloud SOE oral-evaluation Android SDK (not served here): only the members this app calls. */
package com.tencent.cloud.soe.task.net;

import com.tencent.cloud.soe.task.OralEvaluationer;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The evaluation service can't be had here, so the connection is answered on the device: it opens
 * at once, keeps the audio frames sent (16-bit PCM; a WAV header is skipped) and, at the first end
 * frame, answers one final result in the service's JSON form. The scores are worked out from the
 * audio and the ref_text of the address: a 20 ms frame is voiced at 40 dB or more; completion is
 * voiced time against 0.4 s per English word or 0.3 s per Chinese character; each word gets an
 * equal share of the span from the first to the last voiced frame and scores by how much of its
 * share is voiced; fluency is the voiced part of that span; the suggested score is the mean word
 * score times completion.
 */
public class LocalEvaluationSocket implements WebSocket {
    private static final int FRAME = 320;
    private static final double VOICED_DB = 40;

    private final Request request;
    private final WebSocketListener listener;
    private final ByteArrayOutputStream audio = new ByteArrayOutputStream();
    private boolean answered;
    private volatile boolean closed;

    public LocalEvaluationSocket(Request request, WebSocketListener listener) {
        this.request = request;
        this.listener = listener;
        Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(101)
                .message("Switching Protocols").body(ResponseBody.create(MediaType.parse("text/plain"), "")).build();
        listener.onOpen(this, response);
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public long queueSize() {
        return 0;
    }

    @Override
    public synchronized boolean send(String text) {
        if (closed) {
            return false;
        }
        if (!answered && text.contains("\"end\"")) {
            answered = true;
            final String result = evaluate(audio.toByteArray());
            new Thread(() -> {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ignored) {
                }
                if (!closed) {
                    listener.onMessage(LocalEvaluationSocket.this, result);
                }
            }, "LocalEvaluation").start();
        }
        return true;
    }

    @Override
    public synchronized boolean send(ByteString bytes) {
        if (closed) {
            return false;
        }
        byte[] data = bytes.toByteArray();
        int offset = audio.size() == 0 && data.length > 44 && bytes.rangeEquals(0, ByteString.encodeUtf8("RIFF"), 0, 4) ? 44 : 0;
        audio.write(data, offset, data.length - offset);
        return true;
    }

    @Override
    public boolean close(int code, String reason) {
        closed = true;
        return true;
    }

    @Override
    public void cancel() {
        closed = true;
    }

    private String evaluate(byte[] pcm) {
        String refText = request.url().queryParameter("ref_text");
        List<String> words = splitWords(refText == null ? "" : refText);
        boolean chinese = "16k_zh".equals(request.url().queryParameter("server_engine_type"));
        int frames = pcm.length / 2 / FRAME;
        boolean[] voiced = new boolean[frames];
        int first = -1, last = -1, voicedCount = 0;
        short[] frame = new short[FRAME];
        for (int f = 0; f < frames; f++) {
            for (int i = 0; i < FRAME; i++) {
                int p = (f * FRAME + i) * 2;
                frame[i] = (short) ((pcm[p] & 0xff) | (pcm[p + 1] << 8));
            }
            voiced[f] = OralEvaluationer.volumeDb(frame, FRAME) >= VOICED_DB;
            if (voiced[f]) {
                voicedCount++;
                last = f;
                if (first < 0) {
                    first = f;
                }
            }
        }
        double voicedSeconds = voicedCount * FRAME / 16000.0;
        double expected = Math.max(1, words.size()) * (chinese ? 0.3 : 0.4);
        double completion = Math.min(1, voicedSeconds / expected);
        int span = first < 0 ? 0 : last - first + 1;
        double fluency = span == 0 ? 0 : (double) voicedCount / span;
        try {
            JSONArray wordArray = new JSONArray();
            double accuracySum = 0;
            for (int w = 0; w < words.size(); w++) {
                int from = span == 0 ? 0 : first + span * w / words.size();
                int to = span == 0 ? 0 : first + span * (w + 1) / words.size();
                int count = 0;
                for (int f = from; f < to; f++) {
                    if (voiced[f]) {
                        count++;
                    }
                }
                double accuracy = to > from ? round(100.0 * count / (to - from)) : 0;
                accuracySum += accuracy;
                JSONObject word = new JSONObject();
                word.put("MemBeginTime", from * 20);
                word.put("MemEndTime", to * 20);
                word.put("PronAccuracy", accuracy);
                word.put("PronFluency", round(fluency));
                word.put("ReferenceWord", words.get(w));
                word.put("Word", words.get(w));
                word.put("MatchTag", accuracy > 0 ? 0 : 2);
                wordArray.put(word);
            }
            double accuracy = words.isEmpty() ? 0 : round(accuracySum / words.size());
            JSONObject result = new JSONObject();
            result.put("SuggestedScore", round(accuracy * completion));
            result.put("PronAccuracy", accuracy);
            result.put("PronFluency", round(fluency));
            result.put("PronCompletion", (int) Math.round(completion));
            result.put("Words", wordArray);
            result.put("SentenceId", -1);
            result.put("RefTextId", -1);
            JSONObject message = new JSONObject();
            message.put("code", 0);
            message.put("message", "success");
            message.put("voice_id", request.url().queryParameter("voice_id"));
            message.put("result", result);
            message.put("final", 1);
            return message.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** English words by spaces and punctuation; every Chinese character is a word of its own. */
    private static List<String> splitWords(String text) {
        List<String> words = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean cjk = c >= '\u4e00' && c <= '\u9fa5';
            if (Character.isLetterOrDigit(c) && !cjk || c == '\'') {
                current.append(c);
                continue;
            }
            if (current.length() > 0) {
                words.add(current.toString());
                current.setLength(0);
            }
            if (cjk) {
                words.add(String.valueOf(c));
            }
        }
        if (current.length() > 0) {
            words.add(current.toString());
        }
        return words;
    }
}
