/*
 * Exercises the feedback screen reached from the Mine tab, and the Mine tab's check-in icon. The
 * feedback list is shared stub-server data, so each test instance records its size when built and
 * restoreFeedback trims off anything appended past it. openFeedback records the feedback/list
 * request count before launching and waits for it to grow, so every test starts from a list that
 * has loaded.
 */
package com.lanrafen.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.lanrafen.R;
import com.lanrafen.ui.checkin.activity.CheckInActivity;
import com.lanrafen.ui.feedback.activity.FeedbackActivity;
import com.lanrafen.ui.fragment.MineFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends MiscTestBase {

    /**
     * Baseline taken when the instance is built, before any test step sends a message.
     */
    private final int feedbackCount = server.data("feedback").getAsJsonArray().size();

    @After
    public void restoreFeedback() {
        JsonArray all = server.data("feedback").getAsJsonArray();
        synchronized (server) {
            // Trims from the end, relying on sent messages being appended after the existing
            // entries.
            while (all.size() > feedbackCount) {
                all.remove(all.size() - 1);
            }
        }
    }

    private static FeedbackActivity openFeedback(MineFragment mine) {
        mine.getView().findViewById(R.id.fuc_feedback).performClick();
        Intent intent = awaitStarted();
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        long loaded = requests("feedback/list");
        FeedbackActivity feedback = launch(intent);
        waitUntil(() -> requests("feedback/list") > loaded);
        return feedback;
    }

    /** J66: a logged-in user opens feedback from the Mine tab, sees the service's reply and sends a message. */
    @Test
    public void sendFeedbackFromMineTab() {
        MineFragment mine = openMineTab();
        login(mine);
        FeedbackActivity feedback = openFeedback(mine);
        RecyclerView list = feedback.findViewById(R.id.rv_feedback);
        // One item, the service's greeting reply, before anything is sent.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(shown(feedback).contains("欢迎使用，有问题请在这里留言。"));

        ((EditText) feedback.findViewById(R.id.et_message)).setText("点读声音太小");
        feedback.findViewById(R.id.iv_send).performClick();
        // The send adds one item, bringing the count to 2, and must also clear the input field.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(shown(feedback).contains("点读声音太小"));
        assertEquals("", ((EditText) feedback.findViewById(R.id.et_message)).getText().toString());
        // Checks the stored JSON directly: the message is recorded with reply false, which
        // separates it from the service's replies.
        assertTrue(server.data("feedback").toString().contains("\"content\":\"点读声音太小\",\"reply\":false"));
    }

    /** An empty message is not sent; a stranger (no login, no consent yet) sees an empty list. */
    @Test
    public void emptyMessageIsNotSent() {
        FeedbackActivity feedback = openFeedback(openMineTab());
        // With no one logged in, the list stays at 0 items.
        assertEquals(0, ((RecyclerView) feedback.findViewById(R.id.rv_feedback)).getAdapter().getItemCount());
        // Baseline send count; an unchanged count after the press shows that no send request went
        // out.
        long sent = requests("feedback/send");
        feedback.findViewById(R.id.iv_send).performClick();
        waitUntil(() -> true);
        assertEquals(sent, requests("feedback/send"));
    }

    /** J67: the Mine tab's check-in icon opens the check-in screen. */
    @Test
    public void checkInFromMineTab() {
        MineFragment mine = openMineTab();
        mine.getView().findViewById(R.id.iv_checkin).performClick();
        Intent intent = awaitStarted();
        assertEquals(CheckInActivity.class.getName(), intent.getComponent().getClassName());
        Activity checkIn = launch(intent);
        assertTrue(shown(checkIn).contains("每日签到"));
    }
}
