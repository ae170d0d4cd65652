package com.lanrafen.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.lanrafen.R;
import com.lanrafen.ui.activity.MainActivity;
import com.lanrafen.ui.widget.DownloadApkDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J10: the update check against the server's app version, newer or the same as this one. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest extends StartTestBase {

    @After
    public void sameVersion() {
        appData("version").addProperty("versionCode", 358);
    }

    /** A newer version: the main screen offers it; downloading fetches the apk and installs it. */
    @Test
    public void newerVersionIsDownloadedAndInstalled() {
        appData("version").addProperty("versionCode", 359);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.REQUEST_INSTALL_PACKAGES);
        main();
        Dialog dialog = shown(DownloadApkDialog.class);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("优化点读体验"));
        dialog.findViewById(R.id.tv_download).performClick();
        Intent install = awaitStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /** The same version: the Mine tab's 检查更新 says it is the latest and offers nothing. */
    @Test
    public void sameVersionIsLatest() {
        MainActivity main = main();
        click(main.findViewById(R.id.navigation), "个人中心");
        click(main.getWindow().getDecorView(), main.getString(R.string.check_new_version));
        waitUntil(() -> ShadowToast.getLatestToast() != null
                && texts(ShadowToast.getLatestToast().getView()).equals("当前是最新版本\n"));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertTrue(!(d instanceof DownloadApkDialog));
        }
    }
}
