/*
 * Opens the tools page from the home screen and the article page through Navigator, both in
 * CommonWebViewActivity. For each page it checks the URL the WebView was asked to load and a title
 * shown on screen, and it checks that the content behind that URL is not empty: the stub server's
 * /tool answer and the bundled article asset.
 */
package com.lanrafen.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.lanrafen.R;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.CommonWebViewActivity;
import com.lanrafen.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** J55: the tools page from the home screen and the article page, in the common web view. */
@RunWith(RobolectricTestRunner.class)
public class ToolPageTest extends MaterialTestBase {

    @Test
    public void toolAndArticlePagesLoad() throws IOException {
        MainActivity main = startMain();
        click(decor(main), "学习工具");
        Intent tool = awaitStarted();
        assertEquals(CommonWebViewActivity.class.getName(), tool.getComponent().getClassName());
        Activity page = launch(tool);
        // The shadow WebView records the last URL it was asked to load, which lets the test check
        // the address without any page being rendered.
        assertEquals(server.rootUrl() + "/tool", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(texts(decor(page)).contains("实用工具"));
        try (InputStream in = new URL(server.rootUrl() + "/tool").openStream()) {
            assertTrue(in.read() > 0);
        }

        // Navigator starts the article page from the still-running main activity; the intent is
        // then launched like any other.
        Navigator.go2Article(main);
        Activity article = launch(awaitStarted());
        // The expected URL has four slashes and must match the loaded string exactly.
        assertEquals("file:////android_asset/article/index.html",
                shadowOf((WebView) article.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(texts(decor(article)).contains("美文欣赏"));
        try (InputStream in = article.getAssets().open("article/index.html")) {
            assertTrue(in.read() > 0);
        }
    }
}
