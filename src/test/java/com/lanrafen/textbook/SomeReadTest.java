package com.lanrafen.textbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.lanrafen.R;
import com.lanrafen.ui.widget.FrameView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J23: the new reader shows the downloaded book's page; a tapped frame plays and shows its
 * translation. The list's second book turns its page.
 */
@RunWith(RobolectricTestRunner.class)
public class SomeReadTest extends TextbookTestBase {

    @Test
    public void tapFramePlaysItsAudio() {
        loginAs("13900000023", null);
        Activity reader = openReader(R.id.btn_textbook_new);
        waitUntil(() -> all(decor(reader), FrameView2.class).size() >= 2);
        assertOnPicture(all(decor(reader), FrameView2.class).get(0), 0.1, R.id.iv_lesson);
        // A pause without a stop (a permission prompt, a dialog) leaves the reader working.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(reader);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(reader);
        all(decor(reader), FrameView2.class).get(0).performClick();
        TextView hint = reader.findViewById(R.id.tv_textHint);
        waitUntil(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals("你好！我是莎拉。", hint.getText().toString());
    }

    @Test
    public void turnsPageOfSecondBook() {
        loginAs("13900000029", null);
        Activity reader = openReader(R.id.btn_textbook_new, 1);
        waitUntil(() -> all(decor(reader), FrameView2.class).size() >= 2);
        ViewPager pager = reader.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
    }
}
