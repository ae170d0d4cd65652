/*
 * Opens the main screen, switches to the AI learning tab once the AI config has been served, sends
 * one question in the chat and checks that the server's chat-operation count rose by exactly one.
 */
package com.lanrafen.misc;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.lanrafen.R;
import com.lanrafen.ui.activity.MainActivity;
import com.lanrafen.ui.aiLearn.LearningFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest extends MiscTestBase {

    /** J68: each answered question of the AI chat is counted once as a "chat" operation. */
    @Test
    public void answeredChatIsCounted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> served("app/aiConfig") && clickText(main.findViewById(R.id.navigation), "AI学习"));
        View chat = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LearningFragment) {
                chat = f.getView();
            }
        }
        // The baseline is taken before sending, so counts left by earlier requests do not matter.
        int chats = server.aiOperationCount("chat");
        ((EditText) chat.findViewById(R.id.et_message)).setText("月亮为什么会变圆？");
        chat.findViewById(R.id.iv_send).performClick();
        waitUntil(() -> server.aiOperationCount("chat") > chats);
        // A further wait with an already-true condition comes before the exact check, so a second
        // count for the same question would make it fail.
        waitUntil(() -> true);
        assertEquals(chats + 1, server.aiOperationCount("chat"));
    }
}
