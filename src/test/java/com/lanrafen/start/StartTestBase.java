package com.lanrafen.start;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        View v = find(root, word);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (v == null || !v.performClick()) {
            throw new AssertionError("nothing to click: " + word);
        }
    }

    private static View find(View root, String word) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equals(word)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** How many requests whose path ends with the suffix the server has answered so far. */
    static long requests(String pathSuffix) {
        return server.requestLog().stream().filter(l -> l.split(" ")[1].endsWith(pathSuffix)).count();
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
