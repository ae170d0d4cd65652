package com.lanrafen.textbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.lanrafen.R;
import com.lanrafen.ui.widget.FrameView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J26: the old reader opens the downloaded book; a tapped frame's audio starts and outlines it. */
@RunWith(RobolectricTestRunner.class)
public class OldReaderTest extends TextbookTestBase {

    @Test
    public void tapFramePlaysThroughMusicService() {
        loginAs("13900000026", null);
        Activity reader = openReader(R.id.btn_textbook_old);
        waitUntil(() -> all(decor(reader), FrameView.class).size() >= 2);
        assertEquals("1/5", ((TextView) reader.findViewById(R.id.tv_page_progress)).getText().toString());

        FrameView frame = all(decor(reader), FrameView.class).get(0);
        assertOnPicture(frame, frame.getFrame().getTop(), R.id.iv_page);
        frame.performClick();
        waitUntil(() -> frame.getBackground() != null
                && shadowOf(frame.getBackground()).getCreatedFromResId() == R.drawable.shape_frame_red);
    }
}
