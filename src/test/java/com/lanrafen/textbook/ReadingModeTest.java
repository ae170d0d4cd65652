package com.lanrafen.textbook;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanrafen.R;
import com.lanrafen.ui.widget.FrameView2;
import com.lanrafen.utils.SharePreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The new reader's modes: 单句点读 (the first) stops after the tapped sentence; 全书连续 plays on
 * through the page's sentences and turns to the next page, to the last free page (3) of a user who
 * has not bought the book, and stops on the first locked one.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingModeTest extends TextbookTestBase {

    @Test
    public void singleStopsContinuousPlaysOn() {
        loginAs("13900000035", null);
        Activity reader = openReader(R.id.btn_textbook_new);
        waitUntil(() -> all(decor(reader), FrameView2.class).size() >= 2);
        TextView hint = reader.findViewById(R.id.tv_textHint);
        ViewPager pager = reader.findViewById(R.id.view_pager);

        all(decor(reader), FrameView2.class).get(0).performClick();
        waitUntil(() -> hint.getVisibility() == View.VISIBLE);
        idleFor(2);
        assertEquals(View.GONE, hint.getVisibility());

        reader.findViewById(R.id.iv_playMode).performClick();
        tap(latestPopup(), "全书连续模式");
        all(decor(reader), FrameView2.class).get(0).performClick();
        idleUntil(() -> "嗨！我是迈克。".equals(hint.getText().toString()));
        assertEquals(0, pager.getCurrentItem());
        idleUntil(() -> pager.getCurrentItem() == 1);
        assertEquals("再见，莎拉！", hint.getText().toString());
        ShadowDialog.reset();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("我看见蓝色。", hint.getText().toString());
        assertEquals(3, pager.getCurrentItem());
        // Page 2 (the book's page 3) begins lesson 2: the turn to it moved the lesson on.
        assertEquals(1, SharePreferencesUtils.getChapter("b1a-en").getCurLessonPosition());
    }
}
