package com.lanrafen.textbook;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.lanrafen.R;
import com.lanrafen.data.LessonData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J25: after a follow-read, 跟读记录 lists the lesson with its score; its details show the sentence. */
@RunWith(RobolectricTestRunner.class)
public class RecordingHistoryTest extends TextbookTestBase {

    @Test
    public void listsRecordedLessonAndDetails() {
        loginAs("13900000025", null);
        Activity reader = openReader(R.id.btn_textbook_new);
        recordFirstFrame(reader);
        int score = LessonData.getLesson("b1a-en-l1").getFrameCaches().get(0).getScore();

        reader.findViewById(R.id.iv_follow).performClick();
        click(latestPopup(), "跟读记录");
        Activity list = launch(awaitStarted());
        waitUntil(() -> texts(decor(list)).contains("Unit 1 Hello!"));
        assertTrue(texts(decor(list)).contains("已跟读1段 平均" + score + "分"));

        ((ViewGroup) list.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.root_view).performClick();
        Activity details = launch(awaitStarted());
        waitUntil(() -> texts(decor(details)).contains("Hello! I'm Sarah."));
        assertTrue(texts(decor(details)).contains(String.valueOf(score)));
    }
}
