/*
 * Opens a book's detail page, checks its title, grade and VIP banner, waits for the recommended
 * grade-1 Chinese book, taps it and checks that the started screen carries that book.
 */
package com.lanrafen.textbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanrafen.R;
import com.lanrafen.ui.activity.BookShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J21: a book of the list opens its detail page, which recommends the other book of its grade. */
@RunWith(RobolectricTestRunner.class)
public class BookShowTest extends TextbookTestBase {

    @Test
    public void showsBookAndRecommendation() {
        Activity show = bookShow();
        assertTrue(show instanceof BookShowActivity);
        assertTrue(texts(decor(show)).contains("英语 一年级上册\n一年级上"));
        assertEquals(View.VISIBLE, show.findViewById(R.id.iv_vip_banner).getVisibility());
        // The recommendation appears after the page itself, so it is awaited rather than asserted
        // at once.
        waitUntil(() -> texts(decor(show)).contains("语文 一年级上册"));

        ((android.view.ViewGroup) show.findViewById(R.id.rcv_recommend_book_1)).getChildAt(0).performClick();
        Intent next = awaitStarted();
        // The tapped recommendation is passed as the parcelable extra "book".
        assertEquals("b1a-cn", next.<com.lanrafen.bean.Book>getParcelableExtra("book").getObjectId());
    }
}
