package com.lanrafen.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.lanrafen.R;
import com.lanrafen.config.AppConfig;
import com.lanrafen.ui.activity.MainActivity;
import com.lanrafen.ui.widget.dialog.PermissionDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J7 in audit mode (server config audit; set before the Application asks for it). */
@RunWith(RobolectricTestRunner.class)
public class AuditModeTest extends StartTestBase {

    @BeforeClass
    public static void audit() {
        appData("config").addProperty("audit", true);
    }

    @After
    public void restore() {
        restoreConfig("audit");
    }

    /** The audit tab set (AI writing instead of home) and no permission prompt. */
    @Test
    public void auditTabsAndNoPermissionPrompt() {
        // the keyword tells the server's config from the built-in one, which is in audit too
        waitUntil(() -> AppConfig.getInstance().isAudit() && AppConfig.getInstance().getKeyword() != null);
        MainActivity main = main();
        assertEquals("AI学习\n学习\nAI写作\n绘本\n个人中心\n", texts(main.findViewById(R.id.navigation)));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertTrue(!(d instanceof PermissionDialog));
        }
    }
}
