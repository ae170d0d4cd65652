package com.lanrafen.course;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.lanrafen.StubServerSupport;
import com.lanrafen.data.UserData;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/** Routes and observations shared by the course tests. A tall screen shows whole lists. */
@Config(qualifiers = "w360dp-h1400dp")
abstract class CourseTestBase extends StubServerSupport {

    /** The media players the app created, in order. */
    final List<MediaPlayer> players = new ArrayList<>();

    /** Each video the server holds and each idiom video of the asset can be played. */
    @Before
    public void mediaFiles() throws Exception {
        for (JsonElement course : server.data("courses").getAsJsonArray()) {
            for (JsonElement video : course.getAsJsonObject().getAsJsonArray("videoList")) {
                if (video.getAsJsonObject().has("url")) {
                    playable(server.rootUrl() + video.getAsJsonObject().get("url").getAsString());
                }
            }
        }
        for (JsonElement idiom : com.google.gson.JsonParser.parseReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("idiomList.json"), "UTF-8")).getAsJsonArray()) {
            playable(idiom.getAsJsonObject().get("resUrl").getAsString());
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // On wifi the players start without asking about mobile data.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static void playable(String url) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(300_000, 0));
    }

    @After
    public void closeAll() {
        while (!opened.isEmpty()) {
            opened.remove(opened.size() - 1).pause().stop().destroy();
        }
    }

    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** Creates, starts and resumes the activity the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            opened.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Leaves the activity, as the back key would. */
    static void close(Activity activity) {
        for (ActivityController<? extends Activity> controller : opened) {
            if (controller.get() == activity) {
                opened.remove(controller);
                controller.pause().stop().destroy();
                return;
            }
        }
    }

    /** Whether the last player the app created plays this URL. */
    boolean plays(String url) {
        if (players.isEmpty()) {
            return false;
        }
        ShadowMediaPlayer shadow = shadowOf(players.get(players.size() - 1));
        return shadow.getState() == ShadowMediaPlayer.State.STARTED && shadow.getDataSource().equals(DataSource.toDataSource(url));
    }

    static String video(String name) {
        return server.rootUrl() + "/files/video/" + name;
    }

    /** The main screen, with its tabs set up. */
    static MainActivity main() {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitUntil(() -> withText(main.getWindow().getDecorView(), "视频微课") != null);
        return main;
    }

    /** Home tab → 视频微课: the micro-course home, loaded. */
    static Activity courseHome() {
        MainActivity main = main();
        withText(main.getWindow().getDecorView(), "视频微课").performClick();
        Activity home = open(awaitStarted());
        waitUntil(() -> withText(home.getWindow().getDecorView(), "小学必背古诗") != null);
        return home;
    }

    /** Opens the activity the app started and waits until the request that loads it is answered. */
    static <T extends Activity> T follow(String pathSuffix) {
        int before = requests(pathSuffix);
        T activity = open(awaitStarted());
        waitUntil(() -> requests(pathSuffix) > before);
        waitUntil(() -> true);
        return activity;
    }


    /** Logs in with the password through the app's login screen. */
    static void login() {
        loginAs("13800000001", "123456");
    }

    static void loginAs(String phone, String password) {
        Navigator.LoginWithPasswordActivity(main());
        Activity login = open(awaitStarted());
        ((EditText) login.findViewById(com.lanrafen.R.id.et_phone_number)).setText(phone);
        ((EditText) login.findViewById(com.lanrafen.R.id.et_password)).setText(password);
        login.findViewById(com.lanrafen.R.id.tv_submit).performClick();
        waitUntil(UserData::isLogin);
    }


    /** Clicks the nearest clickable view holding the text, once it shows. */
    static void click(Activity activity, String text) {
        try {
            waitUntil(() -> withText(activity.getWindow().getDecorView(), text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no view with text " + text + " in " + screen(activity));
        }
        click(withText(activity.getWindow().getDecorView(), text));
    }

    /** Clicks the view or its nearest clickable parent. */
    static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        waitUntil(() -> true);
    }

    /** Clicks the view holding the text in the dialog on top. */
    static void clickDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        View view = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no view with text " + text, view);
        assertTrue(view.performClick());
        waitUntil(() -> true);
    }

    /** The screen's text, once it contains text. */
    static String shows(Activity activity, String text) {
        try {
            waitUntil(() -> screen(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + screen(activity));
        }
        return screen(activity);
    }

    static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The text of the last toast (plain, or in the toast's own view), or null. */
    static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : texts(ShadowToast.getLatestToast().getView()).trim();
    }

    /** The text of the dialog on top, or "" when none shows. */
    static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "";
    }
}
