package com.lanrafen.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Selection;
import android.text.Spannable;
import android.widget.FrameLayout;
import android.widget.TextView;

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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Past exam papers (J53): the filtered list, the downloaded paper in the reader, a failed download. */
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

    /** J53: filter by grade and subject, open a paper: downloaded, shown, AI answer and the VIP dialog. */
    @Test
    public void paperFiltersDownloadsAndOpens() {
        Activity list = paperList("英语", "三年级上");
        waitUntil(() -> find(decor(list), "三年级上册英语模拟题") != null);
        assertFalse(texts(decor(list)).contains("语文期中"));
        click(decor(list), "三年级上册英语模拟题");
        Intent detail = awaitStarted();
        assertEquals(TestPaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity paper = launch(detail);
        FrameLayout content = paper.findViewById(R.id.fl_content);
        waitUntil(() -> content.getChildCount() > 0);
        assertTrue(new File(PathUtils.getInternalAppDataPath(), "3a-en-mock.pdf").length() > 0);
        TextView reader = (TextView) content.getChildAt(0);
        assertTrue(reader.getText().toString().startsWith("3a-en-mock.pdf"));

        Selection.setSelection((Spannable) reader.getText(), 0, 10);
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
        waitUntil(() -> toastText() != null);
        assertTrue(toastText(), toastText().contains("127.0.0.1"));
        assertFalse(new File(PathUtils.getInternalAppDataPath(), "6b-ma-final.pdf").exists());
        assertEquals(0, ((FrameLayout) paper.findViewById(R.id.fl_content)).getChildCount());
    }
}
