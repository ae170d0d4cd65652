package com.lanrafen.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanrafen.R;
import com.lanrafen.TTAd.SplashTTAdActivity;
import com.lanrafen.bean.Grade;
import com.lanrafen.config.AppConfig;
import com.lanrafen.data.BookData;
import com.lanrafen.ui.activity.CommonFragmentActivity;
import com.lanrafen.ui.activity.CommonWebViewActivity;
import com.lanrafen.ui.activity.GradeSelectActivity;
import com.lanrafen.ui.activity.MainActivity;
import com.lanrafen.ui.activity.SplashActivity;
import com.lanrafen.ui.activity.SplashAdActivity;
import com.lanrafen.ui.aiwriting.AiConfig;
import com.lanrafen.ui.vip.VipInfoActivity;
import com.lanrafen.ui.widget.dialog.PermissionDialog;
import com.lanrafen.ui.widget.dialog.ServiceAndPrivacyDialog;
import com.lanrafen.ui.widget.dialog.TipsDialog;
import com.lanrafen.utils.SharePreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs J1–J4, J6–J9, J12 of the start chain, and consent refused, splash ad on and off. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest extends StartTestBase {

    @After
    public void splashAdOff() {
        appData("splashAd").addProperty("enable", false);
    }

    /** J1: the Application takes config and AI keys from the server and fills the book DB. */
    @Test
    public void applicationLoadsConfigAiKeysAndBooks() {
        waitUntil(() -> BookData.getLocalBookList().size() > 0
                && "一年级 语文".equals(SharePreferencesUtils.getAppConfig().getKeyword()));
        assertFalse(AppConfig.getInstance().isAudit());
        assertEquals("stub-speech-secret-id", AiConfig.getInstance().getSpeechSecretId());
    }

    /** J2 + J6 (splash ad off): consent, then the grade choice stores the grade and opens main. */
    @Test
    public void consentThenGradeChoiceOpensMain() {
        Intent next = afterConsent();
        assertTrue(SharePreferencesUtils.checkIsAgreeServicePrivacy());
        assertEquals(GradeSelectActivity.class.getName(), next.getComponent().getClassName());
        GradeSelectActivity grades = launch(next);
        click(grades.getWindow().getDecorView(), "三年级");
        click(grades.getWindow().getDecorView(), "开始学习");
        assertEquals("3", SharePreferencesUtils.getCurrentGrade().getId());
        Intent main = awaitStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen is the task's one root: a grade chosen from 个人中心 returns to it.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, grades.getPackageManager().resolveActivity(main, 0).activityInfo.launchMode);
    }

    @Test
    public void consentRefusedClosesTheApp() {
        SplashActivity splash = splash();
        shown(ServiceAndPrivacyDialog.class).findViewById(R.id.tv_finish).performClick();
        waitUntil(splash::isFinishing);
        assertFalse(SharePreferencesUtils.checkIsAgreeServicePrivacy());
        assertNull(nextStarted());
    }

    /** J12: the consent text's 《服务协议》 link opens the agreement in the web page screen. */
    @Test
    public void consentLinkOpensWebPage() {
        splash();
        TextView content = shown(ServiceAndPrivacyDialog.class).findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        int at = text.toString().indexOf("《服务协议》");
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(content);
        CommonWebViewActivity web = launch(awaitStarted());
        String url = "http://www.study-app.example" + web.getString(R.string.useragreement_html);
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(texts(web.getWindow().getDecorView()).contains("用户服务协议"));
    }

    /** J3 (splash ad on): the server's ad shows; a tap reports the click and opens its target. */
    @Test
    public void splashAdShowsAndReportsClick() {
        appData("splashAd").addProperty("enable", true);
        SplashAdActivity ad = launch(afterConsent());
        long clicks = requests("app/splashAd/click");
        ad.findViewById(R.id.iv_cover).performClick();
        waitUntil(() -> requests("app/splashAd/click") > clicks);
        assertEquals(VipInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** J4: with a grade stored, the splash goes to the ad SDK's splash, which (no ad) goes on. */
    @Test
    public void sdkSplashGoesOnToMain() {
        SharePreferencesUtils.saveCurrentGrade(new Grade("3", "三年级"));
        Intent next = afterConsent();
        assertEquals(SplashTTAdActivity.class.getName(), next.getComponent().getClassName());
        launch(next);
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    /**
     * J7 (normal tab set): home first, no AI writing tab; a bottom tab turns the pager. The AI
     * tab opens with suggested questions, one question each.
     */
    @Test
    public void mainShowsNormalTabs() {
        waitUntil(() -> !AppConfig.getInstance().isAudit());
        MainActivity main = main();
        assertEquals("首页\nAI学习\n学习\n绘本\n个人中心\n", texts(main.findViewById(R.id.navigation)));
        click(main.findViewById(R.id.navigation), "绘本");
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_container)).getCurrentItem());
        String chat = texts(main.findViewById(R.id.rcv_chat));
        assertTrue(chat, chat.contains("你可能想问") && !chat.contains("%") && !chat.contains("[Ljava"));
    }

    /** J8: the permission prompt; agreeing asks the system, then runs the post-consent setup. */
    @Test
    public void permissionPromptThenDeviceSetup() {
        waitUntil(() -> !AppConfig.getInstance().isAudit());
        main();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Dialog prompt = shown(PermissionDialog.class);
        assertTrue(texts(prompt.getWindow().getDecorView()).startsWith("权限申请提示"));
        assertTrue(SharePreferencesUtils.isAsk4Permission());
        long before = requests("device/info");
        click(prompt.getWindow().getDecorView(), "同意");
        waitUntil(() -> requests("device/info") > before);
    }

    /** J9: the server's tip opens as a dialog; tapping its image follows its click type. */
    @Test
    public void tipDialogOpensItsTarget() {
        main();
        shown(TipsDialog.class).findViewById(R.id.iv_image).performClick();
        Intent next = awaitStarted();
        assertEquals(CommonFragmentActivity.class.getName(), next.getComponent().getClassName());
    }
}
