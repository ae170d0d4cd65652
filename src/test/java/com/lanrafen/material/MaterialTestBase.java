package com.lanrafen.material;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.R;
import com.lanrafen.StubServerSupport;
import com.lanrafen.config.AppConfig;
import com.lanrafen.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The main screen as a user finds it, and finding and pressing views by their text. */
abstract class MaterialTestBase extends StubServerSupport {

    /**
     * MainActivity with its tabs set up (they wait for the main queue to go idle), once the app's
     * config has come in, as it has by the time the splash screen moves on.
     */
    static MainActivity startMain() {
        AppConfig before = AppConfig.getInstance();
        waitUntil(() -> AppConfig.getInstance() != before);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView navigation = main.findViewById(R.id.navigation);
        waitUntil(() -> navigation.getAdapter() != null && navigation.getChildCount() > 0);
        return main;
    }

    /** Presses the bottom tab with the given text. */
    static void clickTab(Activity main, String tab) {
        click(main.findViewById(R.id.navigation), tab);
    }

    static TextView find(View root, String text) {
        return (TextView) withText(root, text);
    }

    /** Waits for a view with the text to show under root, then clicks it (or its clickable parent). */
    static void click(View root, String text) {
        waitUntil(() -> find(root, text) != null);
        View v = find(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        waitUntil(() -> true);
    }

    /** The text of the toast shown last (a plain one, or the text in a toast's own view), or null. */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : toast.getView() == null ? null : texts(toast.getView()).trim();
    }

}
