/*
 * Opens the book list, checks that the publishers were fetched and three book covers are visible,
 * then picks another publisher from the popup and checks that the list changed to that publisher's
 * books.
 */
package com.lanrafen.textbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J20: home tab → 课本点读 → books of the first publisher, then another publisher's. */
@RunWith(RobolectricTestRunner.class)
public class BookListTest extends TextbookTestBase {

    @Test
    public void listsBooksByPublisher() {
        Activity list = bookList();
        waitUntil(() -> texts(decor(list)).contains("一年级上"));
        assertTrue(served("book/publishers"));
        // Only shown cards count, not views that exist but are hidden.
        assertEquals(3, all(decor(list), androidx.cardview.widget.CardView.class).stream().filter(View::isShown).count());

        click(decor(list), "人教版");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The list of names is the first child of the popup's content.
        ListView names = (ListView) ((android.view.ViewGroup) popup.getContentView()).getChildAt(0);
        // Position and id 1 select the second entry of the publisher list.
        names.performItemClick(null, 1, 1);
        waitUntil(() -> !texts(decor(list)).contains("一年级上"));
        assertTrue(texts(decor(list)).contains("三年级上"));
    }
}
