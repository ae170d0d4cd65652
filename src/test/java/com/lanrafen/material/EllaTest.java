/*
 * Robolectric tests of the picture-book screens, run through the app's own tabs, buttons and
 * Navigator calls. Each test starts the main screen, reaches a screen, takes the intent the app
 * started from awaitStarted and launches it, then checks either the rendered text or the list
 * adapter's data. The two private helpers find the picture-book tab's view inside MainActivity and
 * read the books held by a list screen's adapter.
 */
package com.lanrafen.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrafen.R;
import com.lanrafen.ellaReader.EllaBook;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.EllaBookListActivity;
import com.lanrafen.ui.activity.EllaBookMineActivity;
import com.lanrafen.ui.activity.EllaBookShowActivity;
import com.lanrafen.ui.activity.EllaMainActivity;
import com.lanrafen.ui.activity.MainActivity;
import com.lanrafen.ui.fragment.EllaTabFragment;
import com.lanrafen.ui.widget.dialog.PermissionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Picture books: the tab (J50), the list by language (J51), the book screens (J52), paging. */
@RunWith(RobolectricTestRunner.class)
public class EllaTest extends MaterialTestBase {

    /**
     * Returns the view of the first EllaTabFragment among the main screen's fragments, so call it
     * only after the tab has been clicked; otherwise the test fails here.
     */
    private static View ellaTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof EllaTabFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no picture-book tab");
    }

    /**
     * Reads the adapter's backing data rather than the laid-out rows, so counts include books not
     * on screen. The cast holds only while rcv_ella_List is a BaseQuickAdapter of EllaBook.
     */
    @SuppressWarnings("unchecked")
    private static List<EllaBook> books(Activity list) {
        return ((BaseQuickAdapter<EllaBook, ?>) ((RecyclerView) list.findViewById(R.id.rcv_ella_List)).getAdapter()).getData();
    }

    /** J50: the tab shows the server's keyword and sections; a book row opens the book. */
    @Test
    public void tabShowsSectionsAndOpensBook() {
        MainActivity main = startMain();
        clickTab(main, "绘本");
        View tab = ellaTab(main);
        // The sections come from a server answer after the tab shows, so wait for one of them
        // before reading the tab's text.
        waitUntil(() -> find(tab, "每日推荐") != null);
        String shown = texts(tab);
        assertTrue(shown, shown.contains("互动绘本") && shown.contains("小熊") && shown.contains("中文绘本"));
        TextView name = tab.findViewById(R.id.tv_name);
        click(tab, name.getText().toString());
        Intent open = awaitStarted();
        assertEquals(EllaBookShowActivity.class.getName(), open.getComponent().getClassName());
        Activity book = launch(open);
        assertEquals(name.getText().toString(), ((TextView) book.findViewById(R.id.tv_book_name)).getText().toString());
    }

    /** J51: the learn tab's 英语绘本 lists English books only, with its language marked. */
    @Test
    public void learnTabListsEnglishBooks() {
        MainActivity main = startMain();
        clickTab(main, "学习");
        click(decor(main), "英语绘本");
        Activity list = launch(awaitStarted());
        // Waiting for a non-empty list first keeps the loop below from passing on zero books.
        waitUntil(() -> !books(list).isEmpty());
        for (EllaBook b : books(list)) {
            assertEquals("英文", b.getLanguage());
        }
        assertTrue(texts(decor(list)).contains("The Red Hat"));
        // The active language filter is marked only by its text colour.
        assertEquals(list.getResources().getColor(R.color.md_deep_orange_400), find(decor(list), "英文绘本").getCurrentTextColor());
    }

    /** J52: the home's 互动绘本 screen opens a book in the reader once the user agreed; it lands in my books. */
    @Test
    public void readerOpensBookAndRemembersIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity main = startMain();
        // A one-slot array lets the lambda store the dialog it found, since a lambda cannot assign
        // a local variable.
        Dialog[] asked = new Dialog[1];
        waitUntil(() -> (asked[0] = shown(PermissionDialog.class)) != null);
        click(asked[0].getWindow().getDecorView(), "同意");
        click(decor(main), "互动绘本");
        Intent home = awaitStarted();
        assertEquals(EllaMainActivity.class.getName(), home.getComponent().getClassName());
        Activity ella = launch(home);
        waitUntil(() -> ella.findViewById(R.id.tv_name) != null
                && ((TextView) ella.findViewById(R.id.tv_name)).length() > 0);
        String name = ((TextView) ella.findViewById(R.id.tv_name)).getText().toString();
        click(decor(ella), name);
        Activity book = launch(awaitStarted());
        click(decor(book), "开始阅读");
        // The reader cannot open under the test runner, so the toast is what the click leaves
        // behind; the book must still be recorded, as the my-books check below shows.
        assertTrue(toastText(), toastText().startsWith("绘本阅读器不可用"));

        Navigator.go2EllaBookMineActivity(main);
        Intent mine = awaitStarted();
        assertEquals(EllaBookMineActivity.class.getName(), mine.getComponent().getClassName());
        assertTrue(texts(decor(launch(mine))).contains(name));
    }

    /** The list pages by 20 as it scrolls, and a language filter starts again from the first page. */
    @Test
    public void listPagesAndFilters() {
        MainActivity main = startMain();
        clickTab(main, "绘本");
        View tab = ellaTab(main);
        waitUntil(() -> tab.findViewById(R.id.ll_ella_all) != null);
        tab.findViewById(R.id.ll_ella_all).performClick();
        Intent intent = awaitStarted();
        assertEquals(EllaBookListActivity.class.getName(), intent.getComponent().getClassName());
        Activity list = launch(intent);
        // A page holds 20 books. Scrolling to position 20 reaches the end and asks for the next
        // page, which here brings 2 more, giving 22.
        waitUntil(() -> books(list).size() == 20);
        RecyclerView rcv = list.findViewById(R.id.rcv_ella_List);
        rcv.scrollToPosition(20);
        waitUntil(() -> books(list).size() == 22);
        assertTrue(served("ella/list"));

        click(decor(list), "中文绘本");
        // The filter reloads from the first page. Twelve Chinese books is fewer than 20, so this
        // is a short last page.
        waitUntil(() -> books(list).size() == 12);
        for (EllaBook b : books(list)) {
            assertEquals("中文", b.getLanguage());
        }
        // Counting the ella/list requests before scrolling proves that reaching the end after a
        // short page shows the end text and sends no new request.
        long asked = server.requestLog().stream().filter(l -> l.contains("ella/list")).count();
        rcv.scrollToPosition(12);
        waitUntil(() -> find(decor(list), "没有更多数据了") != null);
        assertEquals(asked, server.requestLog().stream().filter(l -> l.contains("ella/list")).count());
    }
}
