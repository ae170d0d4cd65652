package com.lanrafen.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanrafen.R;
import com.lanrafen.ui.activity.MainActivity;
import com.lanrafen.ui.aiwriting.WritingContentActivity;
import com.lanrafen.ui.testPaper.TestPaperDetailActivity;
import com.lanrafen.ui.widget.dialog.Go2ByVipDialog;
import com.tencent.tbs.reader.ITbsReaderCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/** Past exam papers (J53): the filtered list, the downloaded paper (the reader refuses its licence), a failed download. */
@RunWith(RobolectricTestRunner.class)
public class TestPaperTest extends MaterialTestBase {

    private final List<JsonObject> added = new ArrayList<>();

    @After
    public void restore() {
        for (JsonObject paper : added) {
            ((JsonArray) server.data("testPapers")).remove(paper);
        }
    }

    /** From the home screen's 真题试卷: the list of grade and subject chosen, each answer awaited. */
    private static Activity paperList(String subject, String grade) {
        MainActivity main = startMain();
        click(decor(main), "真题试卷");
        Activity list = launch(awaitStarted());
        BaseQuickAdapter<?, ?> papers = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.rcv_paper)).getAdapter();
        waitUntil(() -> !papers.getData().isEmpty());
        for (String condition : new String[]{subject, grade}) {
            Object before = papers.getData();
            click(decor(list), condition);
            waitUntil(() -> papers.getData() != before);
        }
        return list;
    }

    /** The reader callback the paper screen hands the reader (its own class, made as openFile makes it). */
    private static ITbsReaderCallback readerCallback(Activity paper) throws Exception {
        for (Class<?> c : TestPaperDetailActivity.class.getNestMembers()) {
            if (ITbsReaderCallback.class.isAssignableFrom(c)) {
                Constructor<?> made = c.getDeclaredConstructors()[0];
                made.setAccessible(true);
                return (ITbsReaderCallback) made.newInstance(paper);
            }
        }
        throw new AssertionError("no reader callback");
    }

    /**
     * J53: filter by grade and subject, open a paper: downloaded, the reader's licence refused (its
     * code in the app's toast), AI answer on a selection and the VIP dialog.
     */
    @Test
    public void paperFiltersDownloadsAndOpens() throws Exception {
        Activity list = paperList("英语", "三年级上");
        waitUntil(() -> find(decor(list), "三年级上册英语模拟题") != null);
        assertFalse(texts(decor(list)).contains("语文期中"));
        click(decor(list), "三年级上册英语模拟题");
        Intent detail = awaitStarted();
        assertEquals(TestPaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity paper = launch(detail);
        File file = new File(PathUtils.getInternalAppDataPath(), "3a-en-mock.pdf");
        waitUntil(() -> file.length() > 0);
        assertEquals("-1,发送意外错误，请联系客服解决！", toastText());
        assertEquals(0, ((FrameLayout) paper.findViewById(R.id.fl_content)).getChildCount());

        // The select action (5072) as a loaded reader would report it.
        Bundle selected = new Bundle();
        selected.putString("selectContent", "3a-en-mock");
        readerCallback(paper).onCallBackAction(5072, selected, null);
        click(decor(paper), "AI解答");
        Intent ai = awaitStarted();
        assertEquals(WritingContentActivity.class.getName(), ai.getComponent().getClassName());
        assertEquals("3a-en-mock(尽可能多的给出解析)", ai.getStringExtra("requirement"));

        click(decor(paper), "开始答题");
        assertTrue(shown(Go2ByVipDialog.class) != null);
        assertEquals("暂不支持练习，加入会员，第一时间更新开发进度！", toastText());
    }

    /** A paper whose file host cannot be reached, or has no such file: the error is shown, nothing is kept or opened. */
    @Test
    public void failedDownloadShowsErrorAndKeepsNothing() {
        addPaper("六年级下册数学期末试卷", "http://127.0.0.1:1/paper/6b-ma-final.pdf");
        addPaper("六年级下册数学期中试卷", "/files/paper/none/6b-ma-mid.pdf");
        Activity list = paperList("数学", "六年级下");
        failedDownload(list, "六年级下册数学期末试卷", "127.0.0.1", "6b-ma-final.pdf");
        click(decor(list), "期中试卷");
        failedDownload(list, "六年级下册数学期中试卷", "HTTP 404", "6b-ma-mid.pdf");
    }

    private void addPaper(String name, String url) {
        JsonObject paper = new JsonObject();
        paper.addProperty("name", name);
        paper.addProperty("gradeId", "6b");
        paper.addProperty("subjectId", "MA");
        paper.addProperty("url", url);
        ((JsonArray) server.data("testPapers")).add(paper);
        added.add(paper);
    }

    private static void failedDownload(Activity list, String name, String error, String fileName) {
        click(decor(list), name);
        Activity paper = launch(awaitStarted());
        waitUntil(() -> String.valueOf(toastText()).contains(error));
        assertFalse(new File(PathUtils.getInternalAppDataPath(), fileName).exists());
        assertEquals(0, ((FrameLayout) paper.findViewById(R.id.fl_content)).getChildCount());
    }
}
