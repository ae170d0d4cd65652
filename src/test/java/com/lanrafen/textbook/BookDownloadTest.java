/*
 * Drives a book's detail page through its reader offers. The first test downloads the package,
 * checks the unzipped pages and audio, opens the reader, then long-presses the book in the list.
 * The second test opens the book online and checks that nothing was stored. Both tests grant
 * storage and microphone permissions first.
 */
package com.lanrafen.textbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.lanrafen.R;
import com.lanrafen.utils.BookUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J22: the new reader's button on a book not yet here offers the download; it is unzipped, then
 * read. A long press on the downloaded book in the list (J20) only asks to delete it.
 */
@RunWith(RobolectricTestRunner.class)
public class BookDownloadTest extends TextbookTestBase {

    private static void grantStorageAndMicrophone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void downloadsAndUnzipsBook() {
        grantStorageAndMicrophone();
        loginAs("13900000022", null);
        Activity show = bookShow();
        // The old reader's offer, closed, does not decide where the new reader's download opens.
        show.findViewById(R.id.btn_textbook_old).performClick();
        // Closes the old reader's offer without choosing anything, so the next dialog taken is the
        // new reader's.
        ShadowDialog.getLatestDialog().cancel();
        idleFor(0.1);
        show.findViewById(R.id.btn_textbook_new).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), "下载");
        // The wait ends when the open button is enabled, and the checks below then expect the
        // unpacked files.
        waitUntil(() -> dialog.findViewById(R.id.tv_open_book).isEnabled());
        assertTrue(BookUtils.isHaveLocal("b1a-en"));
        // The stub package unpacks to five page files and an audio folder holding p1.mp3.
        assertTrue(BookUtils.getBookPageDir("b1a-en").list().length == 5);
        assertTrue(new java.io.File(BookUtils.getBookMp3Dir("b1a-en"), "p1.mp3").isFile());

        click(dialog.getWindow().getDecorView(), "打开");
        Intent reader = awaitStarted();
        assertEquals("com.lanrafen.ui.activity.SomeReadActivity", reader.getComponent().getClassName());

        Activity list = bookList();
        waitUntil(() -> texts(decor(list)).contains("一年级上"));
        View cover = all(decor(list), CardView.class).get(0);
        // A long press is built from a down event, one second of idle time, then an up event 1000
        // ms after the down, which is longer than Android's default long-press timeout.
        long down = SystemClock.uptimeMillis();
        cover.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idleFor(1);
        cover.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        idleFor(0.1);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否确认删除书本?"));
        // The press only asked to delete: no screen, such as the reader, was started.
        assertNull(nextStarted());
    }

    /** 在线打开 reads the book from the server instead: its pages show, nothing is stored. */
    @Test
    public void opensOnline() {
        grantStorageAndMicrophone();
        loginAs("13900000021", null);
        hostService(com.lanrafen.service.BookReadService.class);
        Activity show = bookShow();
        show.findViewById(R.id.btn_textbook_new).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "在线打开");
        Activity reader = launch(awaitStarted());
        // At least two page views must show, so the pages came from the server.
        waitUntil(() -> all(decor(reader), com.lanrafen.ui.widget.FrameView2.class).size() >= 2);
        assertTrue(served("book/detail"));
        // Reading online leaves no local copy of the book.
        assertFalse(BookUtils.isHaveLocal("b1a-en"));
    }
}
