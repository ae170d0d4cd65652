/*
 * Drives the AI writing screens and checks what leaves them. writing() reaches the writing
 * activity from the AI tab, form() picks a form fragment's view, and writeCn fills the Chinese
 * form, submits it and hands back whatever screen the submit started. The tests read the prompt
 * from that intent's "requirement" extra, then bring the text screen up from it to check
 * streaming, counting and copying. The English form's grade comes from a picker dialog, and the
 * free-try limit is checked by repeating a submit. find() is a depth-first view search that
 * SpeechAndToolsTest also uses for its number picker.
 */
package com.lanrafen.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrafen.R;
import com.lanrafen.ui.aiLearn.LearningFragment;
import com.lanrafen.ui.aiwriting.AiWritingMainActivity;
import com.lanrafen.ui.aiwriting.CnWritingFragment;
import com.lanrafen.ui.aiwriting.EnFragment;
import com.lanrafen.ui.aiwriting.WritingContentActivity;
import com.lanrafen.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J31 AI writing and J32 AI text generation. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiWritingTest extends AiTestBase {

    /** AI tab → "AI写作": the writing screen with its forms. */
    static AiWritingMainActivity writing() {
        // mainOnTab returns only after app/aiConfig has been served and the tab label is on
        // screen, so the writing entry is live when it is tapped.
        MainActivity main = mainOnTab("AI学习");
        tap(fragment(main, LearningFragment.class).getView().findViewById(R.id.tv_AI_writing));
        return launch(awaitStarted());
    }

    /**
     * Returns the view of the first fragment of this type among the activity's fragments, and
     * throws AssertionError when there is none, so a missing form fails the test at once rather
     * than with a null view.
     */
    static View form(AiWritingMainActivity writing, Class<? extends Fragment> type) {
        for (Fragment f : writing.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The returned intent is the next started screen; the tests expect null whenever the submit is
     * refused (empty topic, or free try already spent).
     */
    static Intent writeCn(AiWritingMainActivity writing, String topic, String require) {
        View cn = form(writing, CnWritingFragment.class);
        ((EditText) cn.findViewById(R.id.et_topic)).setText(topic);
        ((EditText) cn.findViewById(R.id.et_require)).setText(require);
        tap(cn.findViewById(R.id.ll_submit));
        return nextStarted();
    }

    /** J31: the Chinese form opens the text screen with a prompt built from topic and requirement. */
    @Test
    public void chineseFormOpensTextScreenWithPrompt() {
        Intent intent = writeCn(writing(), "我的妈妈", "写出妈妈的勤劳");
        assertNotNull(intent);
        assertEquals(WritingContentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("我的妈妈", intent.getStringExtra("topic"));
        // Traced: the topic goes inside 《》, the requirement follows "要求：" and ends with 。, and a
        // fixed third-grade, 300-400 character tail is added.
        assertEquals("请以《我的妈妈》为题目，写一篇作文。要求：写出妈妈的勤劳。适合三年级，字数在300-400字左右。",
                intent.getStringExtra("requirement"));
    }

    /** J32: the text streams in from the chat service, is counted and copied to the clipboard. */
    @Test
    public void textScreenStreamsCountsAndCopies() {
        WritingContentActivity text = launch(writeCn(writing(), "春天", ""));
        TextView content = text.findViewById(R.id.tv_content);
        // The reply arrives in pieces, so the checks wait for the stub answer's closing suffix
        // before reading the whole text.
        waitUntil(() -> content.getText().toString().endsWith("本地替身回答）"));
        assertTrue(content.getText().toString().startsWith("你的问题是：“请以《春天》为题目，写一篇作文。适合三年级"));
        // The count label is "约" plus the content's character length, e.g. 250 characters shows
        // "约250字".
        assertEquals("约" + content.length() + "字", ((TextView) text.findViewById(R.id.tv_words_number)).getText().toString());
        tap(text.findViewById(R.id.tv_save));
        ClipboardManager clipboard = (ClipboardManager) text.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(content.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Only the two forms' tabs; the English form's prompt takes the requirement, the grade picked
     * and the word range.
     */
    @Test
    public void promptsFromForms() {
        AiWritingMainActivity writing = writing();
        // texts ends each label with a newline, so this also proves there are exactly two tabs.
        assertEquals("中文作文\n英语作文\n", texts(writing.findViewById(R.id.tab_layout)));
        View en = form(writing, EnFragment.class);
        ((EditText) en.findViewById(R.id.et_require)).setText("My school");
        tap(en.findViewById(R.id.ll_grade));
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(picker.getWindow().getDecorView(), NumberPicker.class);
        // Picker value 5 shows as "五年级" and gives the 60-80 word range checked below.
        wheel.setValue(5);
        click(picker.getWindow().getDecorView(), "确定");
        assertEquals("五年级", ((TextView) en.findViewById(R.id.tv_grade)).getText().toString());
        tap(en.findViewById(R.id.ll_submit));
        assertEquals("请以My school为要求，写一篇英语作文。适合五年级,字数在60-80字左右。", nextStarted().getStringExtra("requirement"));
    }

    /** Empty topic: a toast and no try spent; then one free try, then the VIP offer and no text screen. */
    @Test
    public void oneFreeTryThenVipDialog() {
        AiWritingMainActivity writing = writing();
        // The first submit has an empty topic: it is refused with a toast and uses no try. The
        // second submit uses the single free try, and the third is refused and shows the VIP
        // dialog.
        assertNull(writeCn(writing, "", ""));
        assertTrue(toast(), toast().contains("题目不能为空！！！"));
        assertNotNull(writeCn(writing, "大海", ""));
        assertNull(writeCn(writing, "大海", ""));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's tv_go button leads to the VIP screen.
        tap(dialog.findViewById(R.id.tv_go));
        assertTrue(nextStarted().getComponent().getClassName().endsWith("VipInfoActivity"));
    }

    /**
     * Pre-order search: the root itself is tested first, then each child in index order. It
     * returns the first match, or null when no view in the tree has the type.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
