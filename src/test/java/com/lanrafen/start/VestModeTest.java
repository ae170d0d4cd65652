package com.lanrafen.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.lanrafen.R;
import com.lanrafen.config.AppConfig;
import com.lanrafen.ui.activity.CommonWebViewActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J5: vest mode (server config vest; set before the Application asks for it). */
@RunWith(RobolectricTestRunner.class)
public class VestModeTest extends StartTestBase {

    @BeforeClass
    public static void vest() {
        appData("config").addProperty("vest", true);
    }

    @After
    public void restore() {
        restoreConfig("vest");
    }

    /** After consent the splash opens the web page that replaces the app. */
    @Test
    public void splashOpensTheWebApp() {
        waitUntil(() -> AppConfig.getInstance().isVest());
        CommonWebViewActivity web = launch(afterConsent());
        assertEquals("http://www.reader-portal.example/app", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
