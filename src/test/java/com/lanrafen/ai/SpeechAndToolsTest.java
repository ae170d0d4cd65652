/*
 * Opens every learn-grid cell and checks the screen each starts, and drives the speech evaluation
 * screens through touches, permission answers and pickers. Each speech test calls hostMusicService
 * before opening its screen, so the screen's bindService finds the player. Recording is started by
 * a touch-down on the record button and evaluated on touch-up. The server's "speech" operation
 * count shows that the request went out.
 */
package com.lanrafen.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrafen.R;
import com.lanrafen.service.MusicService;
import com.lanrafen.ui.activity.MainActivity;
import com.lanrafen.ui.tabLearn.speech.InputSpeechFragment;
import com.lanrafen.ui.tabLearn.speech.SpeechLearnActivity;
import com.lanrafen.ui.tabLearn.speech.SpeechResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** J35 oral evaluation and J36 the learn-tool grid. */
@RunWith(RobolectricTestRunner.class)
public class SpeechAndToolsTest extends AiTestBase {

    /** J36: every cell of the learn tab opens its screen; the "敬请期待" cells open nothing. */
    @Test
    public void eachToolCellOpensItsScreen() {
        MainActivity main = mainOnTab("学习");
        Map<String, String> screens = new LinkedHashMap<>();
        screens.put("英语绘本", "EllaBookListActivity");
        screens.put("单词读音纠错", "SpeechLearnActivity0");
        screens.put("句子语音评测", "SpeechLearnActivity1");
        screens.put("自定义评测", "SpeechLearnActivity2");
        screens.put("语文绘本", "EllaBookListActivity");
        screens.put("AI写作", "AiWritingMainActivity");
        screens.put("笔画练习", "HandWritingActivity");
        screens.put("成语故事", "IdiomActivity");
        screens.put("数学作业批改", "MathCorrectionActivity");
        screens.put("英语作文批改", "EnglishCorrectionActivity");
        screens.put("真题试卷", "TestPaperActivity");
        for (Map.Entry<String, String> cell : screens.entrySet()) {
            // tapTool scrolls the section list until the label is visible, then clicks it.
            tapTool(main, cell.getKey());
            Intent intent = nextStarted();
            // A short class name may be package-relative, such as ".x.Y"; cutting after the last
            // dot leaves "Y". With no dot, lastIndexOf gives -1 and the whole name is kept.
            String name = intent.getComponent().getShortClassName();
            name = name.substring(name.lastIndexOf('.') + 1);
            if (intent.hasExtra("TYPE_EVALUATION")) {
                // E.g. a TYPE_EVALUATION of 1 turns "SpeechLearnActivity" into
                // "SpeechLearnActivity1", matching the 句子语音评测 entry.
                name += intent.getIntExtra("TYPE_EVALUATION", -1);
            }
            assertEquals(cell.getKey(), cell.getValue(), name);
        }
        // The click listener sits on the cell around the label, so the label's parent is clicked.
        View waiting = (View) withText(main.getWindow().getDecorView(), "敬请期待").getParent();
        waiting.performClick();
        assertNull(nextStarted());
    }

    /** J35: a word read into the microphone is scored; the details show the word's score. */
    @Test
    public void spokenWordIsScored() throws Exception {
        grantAll();
        hostMusicService();
        SpeechLearnActivity speech = openTool("单词读音纠错");
        String word = ((TextView) speech.findViewById(R.id.tv_ref_text)).getText().toString();
        int evaluations = server.aiOperationCount("speech");
        speakIntoMicrophone();
        View record = speech.findViewById(R.id.tv_record);
        // Holding the button down starts recording; the label change confirms it began before time
        // passes.
        record.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        waitUntil(() -> ((TextView) record).getText().toString().equals("放开按钮开始评测!"));
        // The button stays held for 1.5 seconds of real time before release.
        Thread.sleep(1500);
        record.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        TextView score = speech.findViewById(R.id.tv_score);
        waitUntil(() -> score.getText().toString().startsWith("综合得分："));
        // substring(5) skips the five characters of "综合得分：", leaving the number, which must be
        // above zero.
        assertTrue(score.getText().toString(), Integer.parseInt(score.getText().toString().substring(5)) > 0);
        tap(speech.findViewById(R.id.tv_result_detail));
        SpeechResultActivity result = launch(awaitStarted());
        String details = texts(result.getWindow().getDecorView());
        // The details list the reference word followed by "(".
        assertTrue(details, details.contains(word + "("));
        assertTrue(details, details.contains("准确度\n") && details.contains("%\n流利度\n"));
        waitUntil(() -> server.aiOperationCount("speech") == evaluations + 1);
    }

    /** Recording starts only while the button is held and the microphone is allowed. */
    @Test
    public void recordWaitsForMicrophoneAnswer() {
        hostMusicService();
        SpeechLearnActivity speech = openTool("单词读音纠错");
        TextView record = speech.findViewById(R.id.tv_record);
        record.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The tagged fragment is the one that made the permission request; calling its callback
        // answers the request directly. The request codes 42 and 43 are the ones passed here.
        Fragment asker = speech.getSupportFragmentManager().findFragmentByTag("RxPermissionsFragment");
        asker.onRequestPermissionsResult(42, new String[]{android.Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        // After a denial, the label stays "按住录音" and no recording starts.
        assertEquals("按住录音", record.getText().toString());
        record.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        // let go before the answer
        record.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        record.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        // The grant arrives after the button was already released, so the label returns to
        // "按住开始录音" and recording does not start.
        asker.onRequestPermissionsResult(43, new String[]{android.Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("按住开始录音", record.getText().toString());
    }

    /** J35: 句子语音评测 shows the sentences of its book, one after the other. */
    @Test
    public void sentencesShow() {
        hostMusicService();
        SpeechLearnActivity speech = openTool("句子语音评测");
        TextView sentence = speech.findViewById(R.id.tv_ref_text);
        // Waits until the book's first sentence has loaded before stepping on.
        waitUntil(() -> sentence.getText().toString().equals("Hello! I'm Wu Binbin."));
        // The check follows the click with no idle, so the next sentence must show at once.
        speech.findViewById(R.id.iv_next).performClick();
        assertEquals("Hi, I'm Sarah.", sentence.getText().toString());
    }

    /** J35 自定义评测: the language picked is the engine that the evaluation is started with. */
    @Test
    public void customPickedLanguageIsEvaluated() {
        hostMusicService();
        SpeechLearnActivity speech = openTool("自定义评测");
        tap(speech.findViewById(R.id.ll_language));
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = AiWritingTest.find(picker.getWindow().getDecorView(), NumberPicker.class);
        // The index of "中文" is looked up among the shown values, so the test does not depend on
        // the language order.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf("中文"));
        click(picker.getWindow().getDecorView(), "确定");
        // Takes the first fragment as the input form.
        InputSpeechFragment input = (InputSpeechFragment) speech.getSupportFragmentManager().getFragments().get(0);
        assertEquals("16k_zh", input.getEngineType());
    }

    /** As Android does for a bound service: the speech screen's bindService reaches the player. */
    private static void hostMusicService() {
        // setupService creates the service. Registering its onBind binder for this intent's
        // component makes bindService connect to this instance.
        MusicService music = Robolectric.setupService(MusicService.class);
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), MusicService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), music.onBind(bind));
    }
}
