/*
 * Four tests, one per reader and user kind, share two helpers: turnToPage4 waits for the page's
 * frames and jumps the pager to index 3; assertStoppedAndSentBack expects the latest dialog to
 * show the single-book price, closes it and waits for the pager to go back to index 0.
 */
package com.lanrafen.textbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.viewpager.widget.ViewPager;

import com.lanrafen.R;
import com.lanrafen.ui.widget.FrameView;
import com.lanrafen.ui.widget.FrameView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Both readers' paywalls: lessons 1-2 are free (pages 1-3); turning to page 4 stops a user who
 * has not bought the book with the single-book offer (config singleTextbookSell), whose closing
 * returns to page 1; a user whose server record holds the book, or a VIP date, reads on.
 */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest extends TextbookTestBase {

    private static ViewPager turnToPage4(Activity reader, Class<? extends android.view.View> frames) {
        waitUntil(() -> all(decor(reader), frames).size() >= 2);
        ViewPager pager = reader.findViewById(R.id.view_pager);
        pager.setCurrentItem(3);
        waitUntil(() -> true);
        return pager;
    }

    private static void assertStoppedAndSentBack(ViewPager pager) {
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // The price text is waited for rather than asserted at once, so the check holds if the
        // offer's content fills in after the dialog shows.
        waitUntil(() -> texts(offer.getWindow().getDecorView()).contains("¥9.90单本购买"));
        offer.findViewById(R.id.iv_close).performClick();
        waitUntil(() -> pager.getCurrentItem() == 0);
    }

    @Test
    public void newReaderStopsNonBuyer() {
        loginAs("13900000031", null);
        Activity reader = openReader(R.id.btn_textbook_new);
        // Clears the dialogs recorded so far, openReader's download dialog among them, so
        // getLatestDialog sees only what the page turn opens.
        ShadowDialog.reset();
        assertStoppedAndSentBack(turnToPage4(reader, FrameView2.class));
    }

    @Test
    public void newReaderLetsBuyerReadOn() {
        // The third argument puts b1a-en in the user's bookIdList on the stub server, marking the
        // book as bought.
        loginAs("13900000032", null, "b1a-en");
        Activity reader = openReader(R.id.btn_textbook_new);
        ShadowDialog.reset();
        ViewPager pager = turnToPage4(reader, FrameView2.class);
        // Null means the page turn opened no dialog after the reset.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void oldReaderStopsNonBuyer() {
        loginAs("13900000033", null);
        Activity reader = openReader(R.id.btn_textbook_old);
        ShadowDialog.reset();
        assertStoppedAndSentBack(turnToPage4(reader, FrameView.class));
    }

    @Test
    public void oldReaderLetsVipReadOn() {
        // A VIP end date far ahead; loginAs also sets vipDateBegin.
        loginAs("13900000034", "2099-12-31 23:59:59");
        Activity reader = openReader(R.id.btn_textbook_old);
        ShadowDialog.reset();
        ViewPager pager = turnToPage4(reader, FrameView.class);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(3, pager.getCurrentItem());
    }
}
