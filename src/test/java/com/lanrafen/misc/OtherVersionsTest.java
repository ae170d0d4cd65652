/*
 * Starts screens that no navigation path reaches, either by an explicit intent or by placing a
 * fragment in MiscTestBase.host, then checks what each one shows from the stub server and what it
 * starts. Started intents are read with nextStarted, and screen text with shown, which lays views
 * out before collecting their text. The audio test gives every media source a duration so the
 * shadow player can prepare, and the H5 test calls the page's WebViewClient directly instead of
 * navigating.
 */
package com.lanrafen.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lanrafen.R;
import com.lanrafen.config.AppConfig;
import com.lanrafen.ui.activity.CourseActivity;
import com.lanrafen.ui.activity.H5GameActivity;
import com.lanrafen.ui.aiwriting.WritingContentActivity;
import com.lanrafen.ui.course.activity.CourseProductDetailActivity;
import com.lanrafen.ui.feedback.activity.FeedbackActivity;
import com.lanrafen.ui.fragment.CourseFragment;
import com.lanrafen.ui.fragment.HomeFragment;
import com.lanrafen.ui.fragment.MoreBookFragment;
import com.lanrafen.ui.fragment.PoemFragment;
import com.lanrafen.ui.fragment.ProductCourseFragment;
import com.lanrafen.ui.widget.dialog.ClosingAppDialog;
import com.lanrafen.ui.ximalaya.XmlyAlbumPlayActivity;
import com.lanrafen.ui.ximalaya.XmlyHomeActivity;
import com.lanrafen.ui.ximalaya.XmlySearchActivity;
import com.lanrafen.utils.SharePreferencesUtils;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Screens of other versions of the app that no route reaches: started by intent or put in a plain host. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionsTest extends MiscTestBase {

    /**
     * An explicit intent against the application context, for screens started without any route.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Compares class names only; extras are checked separately by the callers.
     */
    private static void assertOpens(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    /** J69: the "more apps" list comes from the server; an app not installed is downloaded, the footer opens feedback. */
    @Test
    public void moreAppsList() {
        FragmentActivity host = host(MoreBookFragment.newInstance());
        // Waits for the server's app list; the next check expects an app's name and its subtitle
        // in one string joined by a newline, as texts reports them.
        waitUntil(() -> shown(host).contains("口算练习"));
        assertTrue(shown(host).contains("汉字描红\n笔顺动画与描红"));
        // The first 点击下载 match is pressed; for an app that is not installed this starts
        // ACTION_VIEW on the stub server's apk file.
        clickText(host.getWindow().getDecorView(), "点击下载");
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.rootUrl() + "/files/app/math-drill.apk", download.getDataString());
        clickText(host.getWindow().getDecorView(), "意见反馈");
        assertOpens(FeedbackActivity.class, nextStarted());
    }

    /** J70: the closing dialog keeps "never ask again", shares without leaving, or closes the screen. */
    @Test
    public void closingDialogSharesOrFinishes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClosingAppDialog dialog = new ClosingAppDialog(activity);
        dialog.show();
        ((CheckBox) dialog.findViewById(R.id.cb_never_hint)).setChecked(true);
        // Sharing with the box checked closes the dialog, keeps the activity open and stores that
        // the dialog may no longer show.
        dialog.findViewById(R.id.tv_share).performClick();
        waitUntil(() -> true);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(SharePreferencesUtils.canClosingAppDialogShow());

        // A fresh dialog with its box left unchecked; pressing finish ends the activity, and the
        // preference reads true again.
        ClosingAppDialog again = new ClosingAppDialog(activity);
        again.show();
        again.findViewById(R.id.tv_finish).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(SharePreferencesUtils.canClosingAppDialogShow());
    }

    /** J71: audiobook categories from the server, albums and search from the SDK, an album plays its tracks. */
    @Test
    public void audiobooksPlay() {
        // Every media source reports a 3000 ms duration and no preparation delay, so the shadow
        // MediaPlayer can prepare and play the album's tracks.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        XmlyHomeActivity home = launch(intent(XmlyHomeActivity.class));
        waitUntil(() -> shown(home).contains("睡前童话故事"));
        // Category names come from the server and are expected joined by a newline in the shown
        // text.
        assertTrue(shown(home).contains("儿童故事\n国学启蒙"));

        home.findViewById(R.id.ll_search).performClick();
        Intent searchIntent = nextStarted();
        assertOpens(XmlySearchActivity.class, searchIntent);
        Activity search = launch(searchIntent);
        ((EditText) search.findViewById(R.id.et_search)).setText("成语");
        // Here the search runs on the tv_search press; typing alone is not relied on.
        search.findViewById(R.id.tv_search).performClick();
        waitUntil(() -> shown(search).contains("成语故事"));

        // The home screen stays alive behind the launched search, so its album can still be
        // tapped.
        clickText(home.getWindow().getDecorView(), "睡前童话故事");
        Intent play = nextStarted();
        assertOpens(XmlyAlbumPlayActivity.class, play);
        assertEquals(1001L, play.getLongExtra("albumId", 0));
        XmlyAlbumPlayActivity player = launch(play);
        waitUntil(() -> shown(player).contains("小红帽"));
        // After the album loads, the player manager is expected to be playing its first track,
        // whose 32 play URL points at the stub server.
        XmPlayerManager manager = XmPlayerManager.getInstance(player);
        assertTrue(manager.isPlaying());
        assertEquals(server.rootUrl() + "/files/xmly/100101.mp3",
                ((Track) manager.getCurrSound()).getPlayUrl32());
        player.findViewById(R.id.iv_track_list).performClick();
        // The track list opens as a dialog; clickText returns false until the item exists, so the
        // wait retries the click until it lands.
        View tracks = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitUntil(() -> clickText(tracks, "丑小鸭"));
        waitUntil(() -> shown(player).contains("丑小鸭"));
        // Pressing play/pause while playing stops playback.
        player.findViewById(R.id.iv_play_pause).performClick();
        assertFalse(manager.isPlaying());
    }

    /** J72: the H5 game page loads its link and hands pay links to the pay apps. */
    @Test
    public void h5GameHandsOffPayLinks() {
        String url = server.rootUrl() + "/files/game/index.html";
        H5GameActivity game = launch(H5GameActivity.getInitIntent(RuntimeEnvironment.getApplication(), "小游戏", url));
        WebView web = game.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // An alipays link is handed to another app as an intent carrying that link as data.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startApp?appId=1");
        assertEquals("alipays://platformapi/startApp?appId=1", nextStarted().getDataString());
        // With no app for the weixin scheme, nothing starts and a toast is awaited instead.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1");
        assertNull(nextStarted());
        waitUntil(() -> "请先安装微信!".equals(toast()));
        // Two ordinary links in turn: the load for level3 must carry level2, the link handled
        // before it, as its Referer header.
        String level2 = server.rootUrl() + "/files/game/level2.html";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, level2);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.rootUrl() + "/files/game/level3.html");
        assertEquals(level2, shadowOf(web).getLastAdditionalHttpHeaders().get("Referer"));
    }

    private static String toast() {
        Toast shown = ShadowToast.getLatestToast();
        // Same lookup as in DeepLinkTest: the text in the toast's own view first, then its plain
        // text, with "null" when there is no toast.
        return shown == null || shown.getView() == null ? String.valueOf(ShadowToast.getTextOfLatestToast()) : texts(shown.getView()).trim();
    }

    /** J73: the old home tab shows the server's config: keyword, picture book and courses; a course opens. */
    @Test
    public void oldHomeTab() {
        // The fragment is read straight after it is hosted, with no further wait, so the config
        // and its picture book must already be loaded.
        waitUntil(() -> AppConfig.getInstance() != null && AppConfig.getInstance().getEllaBook() != null);
        FragmentActivity host = host(HomeFragment.newInstance());
        String text = shown(host);
        // The whole text is the failure message, so a miss shows what was on screen.
        assertTrue(text, text.contains("一年级 语文") && text.contains("小熊的早晨"));
        assertTrue(text, text.contains("一年级拼音入门") && text.contains("英语启蒙儿歌"));
        clickText(host.getWindow().getDecorView(), "英语启蒙儿歌");
        Intent course = nextStarted();
        assertOpens(CourseActivity.class, course);
        // The tapped course carries its id 2003 as a long extra.
        assertEquals(2003L, course.getLongExtra("courseId", 0));
    }

    /** J74: the old course tab lists the server's courses by classification; a course opens. */
    @Test
    public void oldCourseTab() {
        // Baseline request count, so the wait needs a fresh course/home load as well as the course
        // title.
        long loads = requests("course/home");
        FragmentActivity host = host(CourseFragment.newInstance());
        waitUntil(() -> requests("course/home") > loads && shown(host).contains("口算天天练"));
        String text = shown(host);
        assertTrue(text, text.contains("语文") && text.contains("小学必背古诗") && text.contains("数学"));
        clickText(host.getWindow().getDecorView(), "口算天天练");
        Intent course = nextStarted();
        assertOpens(CourseActivity.class, course);
        assertEquals(2005L, course.getLongExtra("courseId", 0));
    }

    /** J74, the other old tabs: premium courses open their detail; a poem asks the AI writer for it. */
    @Test
    public void oldPremiumAndPoemTabs() {
        FragmentActivity products = host(ProductCourseFragment.newInstance());
        waitUntil(() -> shown(products).contains("三年级英语同步精讲"));
        clickText(products.getWindow().getDecorView(), "三年级英语同步精讲");
        Intent detail = nextStarted();
        assertOpens(CourseProductDetailActivity.class, detail);
        // A premium course opens its detail screen with id 2004 rather than CourseActivity.
        assertEquals(2004L, detail.getLongExtra("courseId", 0));

        FragmentActivity poems = host(PoemFragment.newInstance());
        ListView list = poems.findViewById(R.id.lv_poem);
        // Position 0 starts nothing; position 1 starts the writer with the poem title in 《》 as the
        // topic and a requirement built around it.
        list.performItemClick(null, 0, 0);
        assertNull(nextStarted());
        list.performItemClick(null, 1, 1);
        Intent poem = nextStarted();
        assertOpens(WritingContentActivity.class, poem);
        assertEquals("《咏鹅》", poem.getStringExtra("topic"));
        assertEquals("请写出《咏鹅》原文并详细赏析", poem.getStringExtra("requirement"));
        ((EditText) poems.findViewById(R.id.et_search)).setText("静夜思");
        // A typed title goes straight to the writer, wrapped in 《》 the same way as a listed poem.
        poems.findViewById(R.id.tv_search).performClick();
        assertEquals("《静夜思》", nextStarted().getStringExtra("topic"));
    }
}
