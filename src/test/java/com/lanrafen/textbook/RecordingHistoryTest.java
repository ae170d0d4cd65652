package com.lanrafen.textbook;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.lanrafen.R;
import com.lanrafen.dao.MyDBHelper;
import com.lanrafen.data.LessonData;
import com.lanrafen.messageEvent.AudioEvent;
import com.lanrafen.messageEvent.BookReadAction;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J25: after a follow-read, 跟读记录 lists the lesson with its score; its details show the sentence,
 * and their buttons play it, read it anew (the new score shown and kept) and play the takes.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingHistoryTest extends TextbookTestBase {

    @Test
    public void listsRecordedLessonAndDetails() throws InterruptedException {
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

        // The first tap of each button: the sentence plays; a silent take is recorded and stopped
        // (0 shown); the take plays, then all takes.
        Played played = new Played();
        ViewGroup rows = details.findViewById(R.id.recyclerview);
        rows.getChildAt(0).performClick();
        rows.getChildAt(0).findViewById(R.id.play).performClick();
        waitUntil(() -> played.uris.contains("sentence"));
        rows.getChildAt(0).findViewById(R.id.record).performClick();
        Thread.sleep(500);
        rows.getChildAt(0).findViewById(R.id.record).performClick();
        waitLong(() -> find(rows, "0") != null);
        rows.getChildAt(0).findViewById(R.id.pause).performClick();
        waitLong(() -> played.uris.contains("take"));
        details.findViewById(R.id.play_view).performClick();
        waitLong(() -> played.uris.indexOf("take") != played.uris.lastIndexOf("take"));

        // As after a restart, the lessons are read afresh from the database.
        MyDBHelper.getDaoSession().clear();
        Activity again = launch(list.getIntent());
        waitUntil(() -> texts(decor(again)).contains("已跟读1段 平均0分"));
    }

    /** The sentences the service starts and the takes played to their end. */
    public static class Played extends Heard {
        @Subscribe
        public void onSentence(BookReadAction action) {
            uris.add(action.getAction() == 1 ? "sentence" : "");
        }

        @Subscribe
        public void onTake(AudioEvent event) {
            uris.add("take");
        }
    }
}
