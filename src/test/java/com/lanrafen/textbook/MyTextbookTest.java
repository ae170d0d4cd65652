/*
 * Logs in as a user whose server record holds only b3a-en, opens the last bottom-navigation tab,
 * and checks that 我的教材 lists that book but not the first-grade one, and that tapping it starts
 * BookShowActivity.
 */
package com.lanrafen.textbook;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J28: the last tab (我的) → 我的教材 lists only the books the user bought on their own. */
@RunWith(RobolectricTestRunner.class)
public class MyTextbookTest extends TextbookTestBase {

    @Test
    public void listsBoughtBooksOnly() {
        loginAs("13900000028", null, "b3a-en");
        Activity main = main();
        android.view.ViewGroup tabs = main.findViewById(com.lanrafen.R.id.navigation);
        // The 我的 tab is reached as the navigation's last child, whatever the tab count.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        tap(decor(main), "我的教材");
        Activity mine = launch(awaitStarted());
        waitUntil(() -> texts(decor(mine)).contains("英语 三年级上册"));
        assertFalse(texts(decor(mine)).contains("一年级上"));

        tap(decor(mine), "英语 三年级上册");
        assertTrue(awaitStarted().getComponent().getClassName().endsWith("BookShowActivity"));
    }
}
