package com.lanrafen.start;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanrafen.R;
import com.lanrafen.StubServerSupport;
import com.lanrafen.config.AppConfig;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.AppService;
import com.lanrafen.ui.activity.GradeSelectActivity;
import com.lanrafen.ui.activity.MainActivity;
import com.lanrafen.ui.activity.SplashActivity;
import com.lanrafen.ui.widget.dialog.ServiceAndPrivacyDialog;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

/** The start chain as a new user meets it: launcher, consent dialog, grade choice, main screen. */
abstract class StartTestBase extends StubServerSupport {

    /** The manifest's launcher activity, started as Android starts it. */
    static SplashActivity splash() {
        Context app = RuntimeEnvironment.getApplication();
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** The splash with the user pressing 同意 in the consent dialog; returns what it starts next. */
    static Intent afterConsent() {
        splash();
        shown(ServiceAndPrivacyDialog.class).findViewById(R.id.tv_agree).performClick();
        return awaitStarted();
    }

    /** The main screen reached from the splash through the grade choice's 跳过, its tabs built. */
    static MainActivity main() {
        GradeSelectActivity grade = launch(afterConsent());
        grade.findViewById(R.id.tv_skip).performClick();
        MainActivity main = launch(awaitStarted());
        RecyclerView nav = main.findViewById(R.id.navigation);
        waitUntil(() -> nav.getAdapter() != null && nav.getChildCount() > 0);
        return main;
    }

    /** Clicks the first visible view whose text is the word, or its nearest clickable parent. */
    static void click(View root, String word) {
        View v = withText(root, word);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (v == null || !v.performClick()) {
            throw new AssertionError("nothing to click: " + word);
        }
    }



    static JsonObject appData(String part) {
        return server.data("app").getAsJsonObject().getAsJsonObject(part);
    }

    /**
     * Puts the normal server config back and lets the process's config follow it, as the home
     * tab's refresh does, so later test classes start from it.
     */
    static void restoreConfig(String flag) {
        appData("config").addProperty(flag, false);
        AppConfig.setInstance(HttpServiceGenerator.createService(AppService.class).getAppConfig().blockingFirst().getData());
    }
}
