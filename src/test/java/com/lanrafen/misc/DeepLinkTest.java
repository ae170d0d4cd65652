/*
 * Checks how Navigator.jumpByClickType turns a click type and its parameter into a started intent,
 * and how a splash ad whose click type is course reaches CourseActivity. The splash-ad object is
 * live stub-server data, so each test instance keeps a copy made when it is built, and
 * restoreSplashAd writes that copy back after each test; edits and the restore both hold the
 * server's lock. The other tests start screens from a bare Activity and read each started intent
 * with nextStarted, where null is taken to mean nothing opened.
 */
package com.lanrafen.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.lanrafen.R;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.CommonFragmentActivity;
import com.lanrafen.ui.activity.CommonWebViewActivity;
import com.lanrafen.ui.activity.CourseActivity;
import com.lanrafen.ui.course.activity.CourseListByClassifyActivity;
import com.lanrafen.ui.course.activity.CourseProductDetailActivity;
import com.lanrafen.ui.activity.EllaBookShowActivity;
import com.lanrafen.ui.activity.LearningKitListBySearchActivity;
import com.lanrafen.ui.activity.SplashAdActivity;
import com.lanrafen.ui.activity.StoreActivity;
import com.lanrafen.ui.testPaper.TestPaperActivity;
import com.lanrafen.ui.vip.VipInfoActivity;
import com.lanrafen.ui.aiwriting.AiWritingMainActivity;
import com.lanrafen.utils.SharePreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest extends MiscTestBase {

    /**
     * A reference into the server's live data: changes made through it change what the server
     * answers.
     */
    private final JsonObject splashAd = server.data("app").getAsJsonObject().getAsJsonObject("splashAd");
    /**
     * A deep copy, so later edits through splashAd do not reach the saved values.
     */
    private final JsonObject savedAd = splashAd.deepCopy();

    @After
    public void restoreSplashAd() {
        // Only the keys present in the saved copy are written back; a key a test added and the
        // copy lacks would stay.
        synchronized (server) {
            savedAd.entrySet().forEach(e -> splashAd.add(e.getKey(), e.getValue()));
        }
    }

    /** J11: a splash ad whose click type is "course" opens that course when tapped. */
    @Test
    public void splashAdOpensItsCourse() {
        // The same lock as the restore, so the three fields change together as seen by the server.
        synchronized (server) {
            splashAd.addProperty("enable", true);
            splashAd.addProperty("clickType", "course");
            splashAd.addProperty("clickParams", "2003");
        }
        SharePreferencesUtils.agreeServicePrivacy();
        // Baseline click count; the final wait passes only once a new click report has arrived.
        long clicks = requests("app/splashAd/click");
        // The launch intent for the app's own package is the launcher entry, so the test starts
        // the way the launcher would.
        launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        Intent ad = awaitStarted();
        assertEquals(SplashAdActivity.class.getName(), ad.getComponent().getClassName());
        Activity splashAd = launch(ad);
        splashAd.findViewById(R.id.iv_cover).performClick();
        Intent course = awaitStarted();
        assertEquals(CourseActivity.class.getName(), course.getComponent().getClassName());
        // The clickParams string "2003" must arrive as the long extra 2003.
        assertEquals(2003L, course.getLongExtra("courseId", 0));
        Activity courseScreen = launch(course);
        waitUntil(() -> shown(courseScreen).contains("英语启蒙儿歌"));
        // The click report can arrive after the course screen, so it is waited for last.
        waitUntil(() -> requests("app/splashAd/click") > clicks);
    }

    /** Every click type that names a screen of the app opens it, and the screen starts (the kit search with its keyword). */
    @Test
    public void clickTypesOpenTheirScreens() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Each row holds a click type, its parameter and the screen expected; an empty parameter
        // skips the extras check.
        Object[][] cases = {
                {"vip", "", VipInfoActivity.class},
                {"inLink", server.rootUrl() + "/files/web/index.html", CommonWebViewActivity.class},
                {"classify", "c-cn", CourseListByClassifyActivity.class},
                {"store", "", StoreActivity.class},
                {"course", "2001", CourseActivity.class},
                {"tbookProduct", "2004", CourseProductDetailActivity.class},
                {"learningKits", "", CommonFragmentActivity.class},
                {"learningKitsSearch", "英语", LearningKitListBySearchActivity.class},
                {"ellaBook", "E001", EllaBookShowActivity.class},
                {"aiWriting", "", AiWritingMainActivity.class},
                {"testPaper", "", TestPaperActivity.class},
        };
        for (Object[] c : cases) {
            Navigator.jumpByClickType(from, (String) c[0], (String) c[1]);
            // Each case takes its own intent, so one case's intent never leaks into the next.
            Intent intent = nextStarted();
            assertNotNull(c[0] + " opened nothing", intent);
            assertEquals((String) c[0], ((Class<?>) c[2]).getName(), intent.getComponent().getClassName());
            String extras = String.valueOf(intent.getExtras());
            // Matches the parameter anywhere in the extras' toString, whatever key it is stored
            // under.
            assertTrue(c[0] + " " + extras, ((String) c[1]).isEmpty() || extras.contains((String) c[1]));
            Activity screen = launch(intent);
            // The always-true wait follows the launch as it follows clicks in the base classes,
            // before the check that the screen has not finished itself.
            waitUntil(() -> true);
            assertTrue((String) c[0], !screen.isFinishing());
            if (screen instanceof LearningKitListBySearchActivity) {
                // Only the search screen gets a deeper check: its keyword extra must have produced
                // results.
                waitUntil(() -> texts(decor(screen)).contains("三年级英语单词卡片"));
            }
        }
    }

    /** Links out of the app: a web link goes to the browser, Taobao only when installed, unknown types do nothing. */
    @Test
    public void clickTypesLeavingTheApp() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // An outLink starts ACTION_VIEW with the link unchanged as its data.
        Navigator.jumpByClickType(from, "outLink", "https://shop.example/item?id=7");
        Intent web = nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://shop.example/item?id=7", web.getDataString());

        Navigator.jumpByClickType(from, "taobao", "https://item.taobao.example/item.htm?id=7");
        // With no package named com.taobao.taobao installed, nothing starts and a toast explains
        // instead.
        assertNull(nextStarted());
        assertEquals("请下载淘宝app在进行商品的购买!", toast());
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        // Registering a PackageInfo under that name in the shadow package manager is enough for
        // the next call to start the detail activity with the link as data.
        shadowOf(from.getPackageManager()).installPackage(taobao);
        Navigator.jumpByClickType(from, "taobao", "https://item.taobao.example/item.htm?id=7");
        Intent item = nextStarted();
        assertEquals("com.taobao.tao.detail.activity.DetailActivity", item.getComponent().getClassName());
        assertEquals("https://item.taobao.example/item.htm?id=7", item.getDataString());

        // WeChat is not installed here: the SDK declines the mini program and nothing opens.
        Navigator.jumpByClickType(from, "miniProgram", "{\"userName\":\"gh_0001\",\"path\":\"pages/index\"}");
        // Empty, null and unknown types are each expected to start nothing; a single check after
        // all four calls covers them.
        Navigator.jumpByClickType(from, "", "x");
        Navigator.jumpByClickType(from, null, "x");
        Navigator.jumpByClickType(from, "newThing", "x");
        assertNull(nextStarted());
    }

    private static String toast() {
        Toast shown = ShadowToast.getLatestToast();
        // Prefers the text inside a toast's own view; otherwise it falls back to the plain toast
        // text, and String.valueOf turns a missing toast into "null", so equality checks fail
        // rather than throw.
        return shown == null || shown.getView() == null ? String.valueOf(ShadowToast.getTextOfLatestToast()) : texts(shown.getView()).trim();
    }
}
