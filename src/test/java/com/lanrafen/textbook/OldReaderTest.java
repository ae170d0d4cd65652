/*
 * Drives the old reader for two users: one taps the first frame and checks its place on the page
 * image, its red outline and the audio segment MusicService announces; the other opens the list's
 * second book and turns its pager.
 */
package com.lanrafen.textbook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanrafen.R;
import com.lanrafen.ui.widget.FrameView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J26: the old reader opens the downloaded book; a tapped frame's own segment of its audio starts
 * and outlines it. The list's second book turns its page.
 */
@RunWith(RobolectricTestRunner.class)
public class OldReaderTest extends TextbookTestBase {

    @Test
    public void tapFramePlaysThroughMusicService() {
        loginAs("13900000026", null);
        Activity reader = openReader(R.id.btn_textbook_old);
        waitUntil(() -> all(decor(reader), FrameView.class).size() >= 2);
        assertEquals("1/5", ((TextView) reader.findViewById(R.id.tv_page_progress)).getText().toString());

        // Heard registers on EventBus before the click so it catches the MusicStartMessageEvent
        // the tap causes; cleanUp unregisters it after the test.
        Heard heard = new Heard();
        FrameView frame = all(decor(reader), FrameView.class).get(0);
        assertOnPicture(frame, frame.getFrame().getTop(), R.id.iv_page);
        frame.performClick();
        waitUntil(() -> frame.getBackground() != null
                && shadowOf(frame.getBackground()).getCreatedFromResId() == R.drawable.shape_frame_red);
        // Compared within 1e-9, so the sum 1.3 + 0.7 need not equal 2.0 exactly in binary floating
        // point.
        assertArrayEquals(new double[]{0.0, 1.3 + 0.7}, heard.segment, 1e-9);
    }

    @Test
    public void turnsPageOfSecondBook() {
        loginAs("13900000027", null);
        Activity reader = openReader(R.id.btn_textbook_old, 1);
        waitUntil(() -> all(decor(reader), FrameView.class).size() >= 2);
        ((ViewPager) reader.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Progress reads current page over page count, so item 1 of four pages shows 2/4.
        assertEquals("2/4", ((TextView) reader.findViewById(R.id.tv_page_progress)).getText().toString());
    }
}
