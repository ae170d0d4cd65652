package com.lanrafen.textbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrafen.R;
import com.lanrafen.bean.Frame;
import com.lanrafen.bean.LessonCache;
import com.lanrafen.data.LessonData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * J24: follow-read is on at first; a long press on a frame records the reader; the evaluation's score is
 * shown and kept with the lesson, the recording as a wav; a new reading replaces both.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowReadTest extends TextbookTestBase {

    @Test
    public void recordsAndScoresFrame() {
        loginAs("13900000024", null);
        Activity reader = openReader(R.id.btn_textbook_new);
        recordFirstFrame(reader);
        Frame recorded = LessonData.getLesson("b1a-en-l1").getFrameCaches().get(0);
        assertEquals("b1a-en-p1-f1", recorded.getObjectId());
        assertTrue(recorded.getScore() > 0);

        // The record popup closes after 7 s; the result popup shows the score and plays the take.
        idleFor(8);
        waitUntil(() -> latestPopup().findViewById(R.id.scoreView) != null);
        assertEquals(recorded.getScore() + "分", ((TextView) latestPopup().findViewById(R.id.scoreView)).getText().toString());
        File wav = new File(reader.getFilesDir(), "record/b1a-en-p1-f1.wav");
        waitUntil(() -> wav.length() > 44);

        // Read again in the popup, silent this time, and stopped: the result arrives while the
        // popup shows again; it is shown and kept in place of the first.
        ImageView start = latestPopup().findViewById(R.id.start2);
        Drawable.ConstantState idle = start.getDrawable().getConstantState();
        start.performClick();
        waitUntil(() -> !idle.equals(start.getDrawable().getConstantState()));
        start.performClick();
        idleFor(0.3);
        waitUntil(() -> "0分".equals(((TextView) latestPopup().findViewById(R.id.scoreView)).getText().toString()));
        assertEquals(0, LessonData.getLesson("b1a-en-l1").getFrameCaches().get(0).getScore());
    }
}
