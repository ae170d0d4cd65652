/*
 * Drives the learning-kit screens end to end through Robolectric against the stub server. kits()
 * starts MainActivity, taps the home entry, launches the CommonFragmentActivity that the tap
 * started, and waits until a known kit row has been drawn; both tests begin from that screen. The
 * first test follows a cover into the gallery, a web kit into CommonWebViewActivity and the header
 * button into the search screen. The second presses one row's download control twice: before logIn
 * it expects the VIP dialog, and after logIn it expects the resource dialog on the same, still
 * open list.
 */
package com.lanrafen.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.R;
import com.lanrafen.data.UserData;
import com.lanrafen.ui.activity.CommonFragmentActivity;
import com.lanrafen.ui.activity.CommonWebViewActivity;
import com.lanrafen.ui.activity.CoverImageGalleryActivity;
import com.lanrafen.ui.activity.LearningKitListBySearchActivity;
import com.lanrafen.ui.activity.MainActivity;
import com.lanrafen.ui.widget.dialog.Go2ByVipDialog;
import com.lanrafen.ui.widget.dialog.LearningKitResInfoDialog;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Learning-kit packs (J54): the list, cover gallery, search, web kits; the VIP-only resource (406). */
@RunWith(RobolectricTestRunner.class)
public class LearningKitTest extends MaterialTestBase {

    /** The home screen's 学习资料包, with its kits shown. */
    private static Activity kits() {
        MainActivity main = startMain();
        click(decor(main), "学习资料包");
        Intent intent = awaitStarted();
        assertEquals(CommonFragmentActivity.class.getName(), intent.getComponent().getClassName());
        // The click only records the started intent; launch is what turns it into a running
        // activity whose views can be searched.
        Activity kits = launch(intent);
        // Waiting for one known kit title means the list's server answer has been bound before
        // callers look for rows.
        waitUntil(() -> find(decor(kits), "一年级上册语文生字表（可打印）") != null);
        return kits;
    }

    /** The download button of the kit row with this content. */
    private static void download(Activity kits, String content) {
        View row = find(decor(kits), content);
        // find returns the title TextView, not the row, so this walks up through its ancestors
        // until one contains ll_down; that ancestor is the row item whose button is pressed.
        while (row.findViewById(R.id.ll_down) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.ll_down).performClick();
    }

    /** J54: kits list; a cover opens the gallery at it; a web kit opens its page; the search finds kits. */
    @Test
    public void kitsGallerySearchAndWebKit() {
        Activity kits = kits();
        assertTrue(texts(decor(kits)).contains("如何培养孩子的阅读习惯"));
        View row = find(decor(kits), "一年级上册语文生字表（可打印）");
        // Looking one level above the title scopes rcv_cover to this kit's row; a lookup from the
        // decor view would return the first row's covers.
        RecyclerView covers = ((View) row.getParent()).findViewById(R.id.rcv_cover);
        // Taps the second cover (index 1). The gallery is expected to hold 2 pages and open at
        // item 1, the cover that was tapped.
        covers.getChildAt(1).performClick();
        Intent gallery = awaitStarted();
        assertEquals(CoverImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        MZBannerView<?> pages = launch(gallery).findViewById(R.id.vp_gallery);
        assertEquals(2, pages.getViewPager().getAdapter().getCount());
        assertEquals(1, pages.getViewPager().getCurrentItem());

        click(decor(kits), "如何培养孩子的阅读习惯");
        Intent web = awaitStarted();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.rootUrl() + "/files/kit/4002-article.html", web.getStringExtra("url"));

        // The header's right icon is the search entry; it starts LearningKitListBySearchActivity.
        kits.findViewById(R.id.iv_header_right).performClick();
        Intent search = awaitStarted();
        assertEquals(LearningKitListBySearchActivity.class.getName(), search.getComponent().getClassName());
        Activity found = launch(search);
        ((EditText) found.findViewById(R.id.et_search)).setText("英语");
        // Only the text is set and no search button is pressed, so results must follow the typed
        // keyword; a kit matching 英语 appears and the reading-habit article does not.
        waitUntil(() -> find(decor(found), "三年级英语单词卡片") != null);
        assertTrue(find(decor(found), "如何培养孩子的阅读习惯") == null);
    }

    /** A kit's resource: code 406 opens the VIP dialog for a user who is no VIP; a VIP gets it to copy. */
    @Test
    public void resourceNeedsVip() {
        Activity kits = kits();
        download(kits, "一年级上册语文生字表（可打印）");
        // First wait until the stub has served the resInfo request, then until the VIP dialog that
        // its answer leads to is shown.
        waitUntil(() -> served("learningKit/resInfo"));
        waitUntil(() -> shown(Go2ByVipDialog.class) != null);

        logIn("13800000006", "654321");
        // Precondition for the rest: the logged-in account's VIP date lies in the future.
        assertTrue(UserData.getCurrentUser().getVipDate().getTime() > System.currentTimeMillis());

        // The same kits screen is reused without relaunching, so the new login must take effect on
        // the screen that is already open.
        download(kits, "一年级上册语文生字表（可打印）");
        waitUntil(() -> shown(LearningKitResInfoDialog.class) != null);
        View dialog = shown(LearningKitResInfoDialog.class).getWindow().getDecorView();
        String link = server.rootUrl() + "/files/kit/4001-shengzi.pdf";
        assertEquals(link, ((EditText) dialog.findViewById(R.id.et_res_info)).getText().toString());
        dialog.findViewById(R.id.tv_copy).performClick();
        // The clipboard is read through the kits activity, so the copy must land in the system
        // clipboard.
        ClipboardManager clip = (ClipboardManager) kits.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
