/*
 * Both tests host MusicService and register a Heard listener before any screen opens, then check
 * the last audio it announces: one from a book's word list, the other from the out-of-class list
 * reached through the AI学习 tab after switching grade in a NumberPicker dialog.
 */
package com.lanrafen.textbook;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.NumberPicker;

import com.lanrafen.R;
import com.lanrafen.service.MusicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J27: a book's word list comes from the server, grouped by unit, and a tapped word plays; without
 * a book (AI学习 tab) the lists of outClassWordList.json are shown by grade.
 */
@RunWith(RobolectricTestRunner.class)
public class WordListTest extends TextbookTestBase {

    @Test
    public void bookWordsByUnitPlay() {
        hostService(MusicService.class);
        Heard heard = new Heard();
        Activity show = bookShow();
        show.findViewById(R.id.btn_word_list).performClick();
        Activity words = launch(awaitStarted());
        waitUntil(() -> texts(decor(words)).contains("Unit 2"));
        assertTrue(texts(decor(words)).contains("单词数：2个"));
        assertTrue(texts(decor(words)).contains("英语 一年级上册"));
        // tap climbs from the label to its nearest ancestor with a click listener, so a row whose
        // text view is not itself clickable still opens.
        tap(decor(words), "Unit 1");
        tap(decor(words), "hello");
        // One second of the looper's clock lets the media player prepare and play, so MusicService
        // posts its start event.
        idleFor(1);
        assertTrue(heard.last().endsWith("/files/audio/words/hello.mp3"));
    }

    @Test
    public void outOfClassWordsByGrade() {
        hostService(MusicService.class);
        Heard heard = new Heard();
        Activity main = main();
        tap(decor(main), "AI学习");
        tap(decor(main), "单词表");
        Activity words = launch(awaitStarted());
        waitUntil(() -> texts(decor(words)).contains("问候"));
        assertTrue(texts(decor(words)).contains("三年级"));

        words.findViewById(R.id.ll_change_grade).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Sets the first NumberPicker to value 1 directly; the change takes effect only once 确定 is
        // tapped and the list shows 学校.
        all(picker.getWindow().getDecorView(), NumberPicker.class).get(0).setValue(1);
        tap(picker.getWindow().getDecorView(), "确定");
        waitUntil(() -> texts(decor(words)).contains("学校"));
        tap(decor(words), "学校");
        tap(decor(words), "classroom");
        idleFor(1);
        // Here the word's audio is a raw resource path, not a server URL as in the book's list.
        assertTrue(heard.last().endsWith("/raw/word_audio"));
    }
}
