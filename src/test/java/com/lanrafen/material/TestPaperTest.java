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

/** Past exam papers (J53): the filtered list, the downloaded paper (the reader refuses its licence), a failed download. */
@RunWith(RobolectricTestRunner.class)
public class TestPaperTest extends MaterialTestBase {

    private JsonObject added;

    @After
    public void restore() {
        if (added != null) {
            ((JsonArray) server.data("testPapers")).remove(added);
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

    /** A paper whose file host cannot be reached: the error is shown, nothing is kept or opened. */
    @Test
    public void failedDownloadShowsErrorAndKeepsNothing() {
        added = new JsonObject();
        added.addProperty("name", "六年级下册数学期末试卷");
        added.addProperty("gradeId", "6b");
        added.addProperty("subjectId", "MA");
        added.addProperty("url", "http://127.0.0.1:1/paper/6b-ma-final.pdf");
        ((JsonArray) server.data("testPapers")).add(added);

        Activity list = paperList("数学", "六年级下");
        click(decor(list), "六年级下册数学期末试卷");
        Activity paper = launch(awaitStarted());
        waitUntil(() -> String.valueOf(toastText()).contains("127.0.0.1"));
        assertFalse(new File(PathUtils.getInternalAppDataPath(), "6b-ma-final.pdf").exists());
        assertEquals(0, ((FrameLayout) paper.findViewById(R.id.fl_content)).getChildCount());
    }
}
