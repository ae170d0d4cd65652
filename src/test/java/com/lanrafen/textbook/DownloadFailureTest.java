package com.lanrafen.textbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanrafen.R;
import com.lanrafen.utils.BookUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.ServerSocket;

/**
 * A book whose package can't be had: the server has no such file, the file is no zip, or no server
 * answers at all; the download fails and nothing is left on the device. A book without a package
 * shows no reader.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadFailureTest extends TextbookTestBase {

    private JsonObject added;

    /** A book of grade 1 put first in the server's list (removed after the test). */
    private void serverBook(String id, String downUrl) {
        JsonObject book = server.data("books").getAsJsonArray().get(1).getAsJsonObject().deepCopy();
        book.addProperty("objectId", id);
        book.addProperty("downUrl", downUrl);
        synchronized (server) {
            JsonArray books = server.data("books").getAsJsonArray();
            JsonArray reordered = new JsonArray();
            reordered.add(book);
            reordered.addAll(books);
            while (books.size() > 0) {
                books.remove(0);
            }
            books.addAll(reordered);
        }
        added = book;
    }

    @After
    public void removeBook() {
        synchronized (server) {
            server.data("books").getAsJsonArray().remove(added);
        }
    }

    private Dialog startDownload() {
        loginAs("13900000041", null);
        Activity show = bookShow();
        show.findViewById(R.id.btn_textbook_old).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), "下载");
        return dialog;
    }

    /** The download failed: the hint shows again, the dialog can be closed, nothing is left. */
    private static void assertFailed(Dialog dialog, String id) {
        waitUntil(() -> dialog.findViewById(R.id.ll_down_hint).getVisibility() == View.VISIBLE);
        assertFalse(dialog.findViewById(R.id.tv_open_book).isEnabled());
        assertTrue(shadowOf(dialog).isCancelable());
        assertFalse(BookUtils.isHaveLocal(id));
        assertFalse(BookUtils.getBookZip(id).exists());
    }

    @Test
    public void missingPackageLeavesNothing() {
        serverBook("t-missing", "/files/book/none/t-missing.zip");
        assertFailed(startDownload(), "t-missing");
    }

    @Test
    public void brokenPackageLeavesNothing() {
        serverBook("t-broken", "/files/cover/b1a-en.png");
        assertFailed(startDownload(), "t-broken");
    }

    @Test
    public void unreachableServerKeepsOpenDisabled() throws IOException {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        serverBook("t-unreachable", "http://127.0.0.1:" + closedPort + "/t-unreachable.zip");
        assertFailed(startDownload(), "t-unreachable");
    }

    @Test
    public void bookWithoutPackageHasNoReaders() {
        serverBook("t-nopackage", "");
        loginAs("13900000042", null);
        Activity show = bookShow();
        assertEquals(View.GONE, show.findViewById(R.id.btn_textbook_new).getVisibility());
        assertEquals(View.GONE, show.findViewById(R.id.btn_textbook_old).getVisibility());
    }
}
