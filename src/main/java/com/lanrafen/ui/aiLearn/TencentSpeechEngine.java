/*
 * Reads text aloud with Tencent Cloud online speech synthesis. The constructor configures the
 * shared TtsController with credentials and a voice from AiConfig and creates a QCloudMediaPlayer.
 * play stops current audio, cuts the text into short pieces with split and asks the controller to
 * synthesize each one; every synthesized chunk arrives in onSynthesizeData, which queues it on the
 * player. split uses separatedText to break at punctuation while keeping punctuation-only runs
 * attached to real text, and filterEmoji first blanks supplementary-plane characters.
 */
package com.lanrafen.ui.aiLearn;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudMediaPlayer;
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback;
import com.tencent.cloud.libqcloudtts.MediaPlayer.QPlayerError;
import com.tencent.cloud.libqcloudtts.TtsController;
import com.tencent.cloud.libqcloudtts.TtsError;
import com.tencent.cloud.libqcloudtts.TtsMode;
import com.tencent.cloud.libqcloudtts.TtsResultListener;
import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.QCloudOfflineAuthInfo;
import com.lanrafen.ui.aiwriting.AiConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TencentSpeechEngine {
    TtsController mTtsController;
    private final static String TAG = "TtsDemo";
    QCloudMediaPlayer mediaPlayer;
    private volatile List<String> mPieces = new ArrayList<>();

    /**
     * Stops the player, then releases the controller through its static method, so the singleton
     * every instance shares is released.
     */
    public void release() {
        mediaPlayer.StopPlay();
        TtsController.release();
    }

    public TencentSpeechEngine(Context context) {
        mTtsController = TtsController.getInstance();//获取单例
        mTtsController.setSecretId(AiConfig.getInstance().getSpeechSecretId());
        mTtsController.setSecretKey(AiConfig.getInstance().getSpeechSecretKey());
        mTtsController.setOnlineVoiceType(AiConfig.getInstance().getVoiceType());
        // Online mode. The listener reads the mediaPlayer field only when called, so creating the
        // player after init works because synthesis is requested only later, from play.
        mTtsController.init(context, TtsMode.ONLINE, new TtsResultListener() {
            @Override
            public void onSynthesizeData(final byte[] audioData, String utteranceId, String ttsText, int status, String seqNo, String sessionId) {
                Log.d("123", "onSynthesizeData: " + audioData.length + ":" + utteranceId + ":" + ttsText + ":" + status);
                if (!mPieces.contains(ttsText)) {
                    return;
                }
                // Audio is queued along with its text and ids instead of being played at once, so
                // pieces from one play call follow each other in arrival order.
                mediaPlayer.enqueue(audioData, ttsText, utteranceId, sessionId);
            }

            @Override
            public void onSynthesizeData(byte[] bytes, String s, String s1, int i) {

            }

            @Override
            public void onSynthesizeData(byte[] bytes, String s, String s1, int i, String s2) {

            }

            @Override
            public void onError(final TtsError ttsError, String utteranceId, String text) {
                Log.e("123", ttsError.getCode() + "," + ttsError.getMessage());
                // Synthesis errors are logged and shown to the user as a toast with their code and
                // message.
                ToastUtils.showLong("mTtsController:"+ttsError.getCode() + "," + ttsError.getMessage());
            }

            @Override
            public void onOfflineAuthInfo(QCloudOfflineAuthInfo qCloudOfflineAuthInfo) {

            }
        });

        mediaPlayer = new QCloudMediaPlayer(new QCloudPlayerCallback() {
            @Override
            public void onTTSPlayStart() {
            }

            @Override
            public void onTTSPlayResume() {


            }

            @Override
            public void onTTSPlayPause() {


            }

            @Override
            public void onTTSPlayProgress(String content, int progress) {

            }

            @Override
            public void onTTSPlayNext(String utteranceId, String text) {

            }

            @Override
            public void onTTSPlayStop() {
            }

            @Override
            public void onTTSPlayError(QPlayerError qPlayerError) {
                Log.e("123", "QPlayerError:" + qPlayerError.getmMessage());
                // Player errors are reported the same way as synthesis errors.
                ToastUtils.showLong("QPlayerError:" + qPlayerError.getmMessage());
            }

            @Override
            public void onTTSPlayWait() {


            }
        });
    }

    public void play(String content) {
        // Stopping first means a new request replaces whatever was being read.
        mediaPlayer.StopPlay();
        List<String> strings = split(content);
        mPieces = strings;
        for (int i = 0; i < strings.size(); i++) {
            // Each piece is sent separately; text with no letters, digits or ideographs yields no
            // pieces and therefore no request.
            mTtsController.synthesize(strings.get(i));
        }
    }

    /**
     * 对文本进行切割
     *
     * @param text 待切割文本
     * @return 切割后的文本列表
     */
    private List<String> split(String text) {
        // Emoji and other supplementary characters become spaces before splitting.
        text = filterEmoji(text, " ");
        List<String> result = new ArrayList<>();
        // The first pass breaks after sentence-ending marks and colons.
        for (String msg : separatedText(text, "[:：。！？!?]").toArray(new String[0])) {
            // Byte length uses the platform default charset, which is UTF-8 on Android; there a
            // Chinese character takes three bytes, so a sentence of about 50 Chinese characters
            // exceeds 150.
            if (msg.getBytes().length > 150) {
                for (String msg2 : separatedText(msg, "[，；,;]").toArray(new String[0])) {
                    // Long sentences are broken again at commas and semicolons and then cut into
                    // 80-character slices; for example, a 170-character clause gives ceil(170/80)
                    // = 3 slices of 80, 80 and 10.
                    for (int i = 0; i < (int) Math.ceil(msg2.length() / 80.0f); i++) {
                        String subMsg = msg2.substring(i * 80, Math.min(msg2.length(), (i + 1) * 80));
                        // Blank pieces and pieces made only of ASCII punctuation (all that
                        // \p{Punct} matches by default) are dropped.
                        if (!isEmpty(subMsg) && !isPunct(subMsg)) {
                            result.add(subMsg);
                        }
                    }
                }
            } else {
                if (!isEmpty(msg) && !isPunct(msg)) {
                    result.add(msg);
                }
            }
        }
        return result;
    }

    private boolean isPunct(String ch) {
        String regex = "\\p{Punct}+";
        if (Pattern.compile(regex).matcher(ch).matches()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * True if any argument is null or contains only whitespace.
     */
    private boolean isEmpty(String... values) {
        for (String value : values) {
            if (value == null || value.trim().length() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 按分割字符切割文本
     *
     * @param text     待切割文本
     * @param splitter 切割符
     * @return 切割后的文本列表
     */
    private List<String> separatedText(String text, String splitter) {
        List<String> list = new ArrayList<>();
        int position = 0;
        // i advances inside the substring call, so temp is the single character at the old i and i
        // already points past it.
        for (int i = 0; i < text.length(); ) {
            String temp = text.substring(i, ++i);
            // A character counts as a separator when it occurs anywhere in the splitter string.
            // The piece up to and including it is kept only if it contains a CJK ideograph, a
            // Latin letter or a digit; otherwise position does not move, so a punctuation-only run
            // joins the front of the next piece, and "Hi。!!。Ok" gives "Hi。" and "!!。Ok".
            if (splitter.contains(temp)) {
                String str = text.substring(position, i);
                String hzRegex = "[\u4e00-\u9fa5]|[A-Z]|[a-z]|[0-9]";
                Matcher hzMatcher = Pattern.compile(hzRegex).matcher(str);
                if (hzMatcher.find()) {
                    list.add(str);
                    position = i;
                }
            }
            // At the last character, if it is not a separator, a tail without letters, digits or
            // ideographs is appended to the previous piece (or dropped if there is none), and any
            // other tail becomes its own piece. A punctuation-only tail that ends in a separator
            // is dropped, so "好!!" gives only "好!".
            if (i == text.length() && !splitter.contains(temp)) {
                String str = text.substring(position, i);
                String hzRegex = "[\u4e00-\u9fa5]|[A-Z]|[a-z]|[0-9]";
                Matcher hzMatcher = Pattern.compile(hzRegex).matcher(str);
                if (!hzMatcher.find()) {
                    if (list.size() != 0) {
                        String str2 = list.get(list.size() - 1) + str;
                        list.set(list.size() - 1, str2);
                    }
                } else {
                    list.add(str);
                }
            }
        }
        return list;
    }

    private String filterEmoji(String source, String target) {
        if (!TextUtils.isEmpty(source)) {
            // The class covers U+10000 to U+10FFFF plus any lone surrogate, and each such
            // character is replaced by target; null or empty input is returned unchanged.
            return source.replaceAll("[\\ud800\\udc00-\\udbff\\udfff\\ud800-\\udfff]", target);
        }
        return source;
    }
}
