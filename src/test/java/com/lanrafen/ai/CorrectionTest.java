package com.lanrafen.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.lanrafen.R;
import com.lanrafen.ui.tabLearn.correction.EnglishCorrectionActivity;
import com.lanrafen.ui.tabLearn.correction.MathCorrectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import io.github.kexanie.library.MathView;

import java.io.File;
import java.io.OutputStream;

/** J33 English essay correction and J34 math homework correction, from the learn tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CorrectionTest extends AiTestBase {

    static void photo(Activity activity, int button, String file, String text) throws Exception {
        tap(activity.findViewById(button));
        takePhoto(activity, captureIntent(activity), new File(activity.getExternalCacheDir(), file), text);
    }

    /** A picture of a page with this text, from the gallery (the media store) the app asks to pick from. */
    static void pick(Activity activity, String text) throws Exception {
        tap(activity.findViewById(R.id.tv_library));
        Intent pick = startedForResult(activity, Intent.ACTION_PICK);
        ContentValues image = new ContentValues();
        image.put(MediaStore.MediaColumns.DISPLAY_NAME, "essay.jpg");
        Uri picked = activity.getContentResolver().insert(pick.getData(), image);
        try (OutputStream out = activity.getContentResolver().openOutputStream(picked)) {
            out.write(page(text));
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** J33: an essay picked in the gallery is read and scored from its words and sentences, with comments. */
    @Test
    public void englishEssayIsScoredFromItsText() throws Exception {
        grantAll();
        EnglishCorrectionActivity essay = openTool("英语作文批改");
        pick(essay, "I like apples. They are red. i eat them every day");
        waitUntil(() -> !text(essay, R.id.tv_whole_score).isEmpty());
        assertEquals("59", text(essay, R.id.tv_whole_score));
        assertEquals("内容：22 句子：66 结构：60 词汇：90", text(essay, R.id.tv_content) + " " + text(essay, R.id.tv_sentence)
                + " " + text(essay, R.id.tv_structure) + " " + text(essay, R.id.tv_word));
        waitUntil(() -> texts(essay.findViewById(R.id.rcv_sentence)).contains("i eat them every day"));
        String comments = texts(essay.findViewById(R.id.rcv_sentence));
        assertTrue(comments, comments.contains("【大小写】\t句首字母应大写。") && comments.contains("【标点】\t句末缺少标点。"));
    }

    /** A photo with no essay on it gets no score, only the mismatch toast. */
    @Test
    public void emptyEssayGetsNoScore() throws Exception {
        grantAll();
        EnglishCorrectionActivity essay = openTool("英语作文批改");
        photo(essay, R.id.tv_camera, "image.jpg", "");
        waitUntil(() -> toast().contains("内容不符!"));
        assertEquals("", text(essay, R.id.tv_whole_score));
    }

    /** J34: the sums on a photographed page are worked out and marked. */
    @Test
    public void mathHomeworkIsMarked() throws Exception {
        grantAll();
        MathCorrectionActivity math = openTool("数学作业批改");
        int checks = server.aiOperationCount("mathCorrection");
        photo(math, R.id.tv_camera, "math.jpg", "3+4=7\n5×6=31");
        MathView result = math.findViewById(R.id.tv_result);
        waitUntil(() -> !result.getText().isEmpty());
        assertEquals("共 2 题，对 1 题\n$$3+4=7\\quad\\checkmark$$\n$$5\\times 6=31\\quad\\times\\quad 正确答案：30$$\n", result.getText());
        waitUntil(() -> server.aiOperationCount("mathCorrection") == checks + 1);
    }

    /** A non-VIP's one free math check is spent; the next one offers VIP instead of a request. */
    @Test
    public void mathFreeTryOnceThenVipDialog() throws Exception {
        grantAll();
        MathCorrectionActivity math = openTool("数学作业批改");
        int checks = server.aiOperationCount("mathCorrection");
        photo(math, R.id.tv_camera, "math.jpg", "1+1=2");
        MathView result = math.findViewById(R.id.tv_result);
        waitUntil(() -> !result.getText().isEmpty() && server.aiOperationCount("mathCorrection") == checks + 1);
        int before = server.requestLog().size();
        tap(math.findViewById(R.id.tv_recognize));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_go) != null);
        assertEquals(before, server.requestLog().size());
    }
}
