/*
 * Walks from a book's detail page to the hand-writing screen and checks, through the WebView
 * shadow's last loaded URL, the stroke page it asks for: first with an empty character parameter,
 * then with the tapped character appended.
 */
package com.lanrafen.textbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.lanrafen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J29: the book's 笔画 button opens hand-writing; a character's button loads its stroke page. */
@RunWith(RobolectricTestRunner.class)
public class HandWritingTest extends TextbookTestBase {

    @Test
    public void loadsStrokePageOfCharacter() {
        String page = server.rootUrl() + "/files/handwriting/index.html";
        Activity show = bookShow();
        show.findViewById(R.id.btn_hand_write).performClick();
        Activity writing = launch(awaitStarted());
        WebView web = writing.findViewById(R.id.webview);
        // Counts LinearLayouts with the header id across the whole window, so a doubled header
        // fails here.
        assertEquals(1, all(decor(writing), android.widget.LinearLayout.class).stream().filter(v -> v.getId() == R.id.ll_header).count());
        assertEquals(page + "?character=", shadowOf(web).getLastLoadedUrl());

        tap(decor(writing), "课");
        assertEquals(page + "?character=课", shadowOf(web).getLastLoadedUrl());
    }
}
