package com.lanrafen.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.lanrafen.R;
import com.lanrafen.ui.aiLearn.LearningFragment;
import com.lanrafen.ui.activity.MainActivity;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J30: the AI study chat tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiChatTest extends AiTestBase {

    static View chat() {
        MainActivity main = mainOnTab("AI学习");
        return fragment(main, LearningFragment.class).getView();
    }

    static void ask(View chat, String question) {
        ((EditText) chat.findViewById(R.id.et_message)).setText(question);
        tap(chat.findViewById(R.id.iv_send));
    }

    /** J30: a typed question gets a reply streamed from the chat service, built from the question. */
    @Test
    public void typedQuestionGetsStreamedAnswer() {
        View chat = chat();
        int chats = server.aiOperationCount("chat");
        ask(chat, "地球为什么是圆的？");
        waitUntil(() -> texts(chat).contains("本地替身回答"));
        String answer = "你的问题是：“地球为什么是圆的？”。这个问题共 9 个字。（hunyuan-standard 本地替身回答）";
        assertTrue(texts(chat), texts(chat).contains(answer));
        waitUntil(() -> server.aiOperationCount("chat") == chats + 1);
        click(chat, "复制");
        ClipboardManager clipboard = (ClipboardManager) chat.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(answer, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** An empty question is refused with a toast and sends nothing. */
    @Test
    public void emptyQuestionIsRefused() {
        View chat = chat();
        int before = server.requestLog().size();
        ask(chat, "");
        waitUntil(() -> toast().contains("问题不能为空！"));
        String sent = server.requestLog().subList(before, server.requestLog().size()).toString();
        assertTrue(sent, !sent.contains("ChatCompletions"));
    }

    /**
     * A photo goes up to the upload server, comes back by URL in the question dialog, and the
     * question with it goes to the vision model; the next typed question goes back to the standard one.
     */
    @Test
    public void photoQuestionSwitchesToVisionModel() throws Exception {
        grantAll();
        MainActivity main = mainOnTab("AI学习");
        View chat = fragment(main, LearningFragment.class).getView();
        tap(chat.findViewById(R.id.ll_photo));
        takePhoto(main, captureIntent(main), new File(main.getExternalCacheDir(), "camera.jpg"), "3+5=?");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_message)).setText("这道题怎么做？");
        tap(dialog.findViewById(R.id.tv_submit));
        waitUntil(() -> texts(chat).contains("hunyuan-vision"));
        assertTrue(texts(chat), texts(chat).contains("你的问题是：“这道题怎么做？”。图片大小为 320×16 像素，图中文字：“3+5=?”。"));
        waitUntil(() -> texts(chat).contains("hunyuan-vision 本地替身回答"));
        waitUntil(() -> withText(chat, "复制") != null); // the reply has ended: a new question is taken
        ask(chat, "谢谢");
        waitUntil(() -> texts(chat).contains("“谢谢”。这个问题共 2 个字。（hunyuan-standard"));
    }
}
