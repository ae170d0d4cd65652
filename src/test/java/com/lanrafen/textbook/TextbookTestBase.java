package com.lanrafen.textbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanrafen.StubServerSupport;
import com.lanrafen.config.AppConfig;
import com.lanrafen.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Shared steps of the textbook tests: the main screen and the way to a book and its readers, a
 * user record on the stub server to log in as, the host's part for bound services, audio and the
 * microphone, clicks by text and views by class.
 */
abstract class TextbookTestBase extends StubServerSupport {

    private JsonObject addedUser;
    /** Services hosted and event listeners of this test: static EventBus outlives the test. */
    private static final java.util.List<Object> leftOver = new java.util.ArrayList<>();

    @Before
    public void audioLengths() {
        // The host's part: Robolectric decodes no audio, so every source reads as a 3 s clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void cleanUp() {
        for (Object o : leftOver) {
            if (o instanceof android.app.Service) {
                ((android.app.Service) o).onDestroy();
            } else {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(o);
            }
        }
        leftOver.clear();
        org.robolectric.shadows.ShadowAudioRecord.clearSource();
        // utilcode's SPUtils keeps its SharedPreferences across tests: the next starts unused.
        com.blankj.utilcode.util.SPUtils.getInstance().clear(true);
        if (addedUser != null) {
            synchronized (server) {
                server.data("users").getAsJsonArray().remove(addedUser);
            }
        }
    }

    /** Puts a user record on the stub server (gone after the test) and logs in as it. */
    void loginAs(String phone, String vipDate, String... bookIds) {
        addedUser = new JsonObject();
        addedUser.addProperty("userId", 20000 + Math.abs(phone.hashCode() % 1000));
        addedUser.addProperty("phoneNumber", phone);
        addedUser.addProperty("password", "123456");
        addedUser.addProperty("nickName", "测试");
        JsonArray ids = new JsonArray();
        for (String id : bookIds) {
            ids.add(id);
        }
        addedUser.add("bookIdList", ids);
        if (vipDate != null) {
            addedUser.addProperty("vipDateBegin", "2026-01-01 00:00:00");
            addedUser.addProperty("vipDate", vipDate);
        }
        synchronized (server) {
            server.data("users").getAsJsonArray().add(addedUser);
        }
        logIn(phone, "123456");
    }

    /** As Android does for a bound service: the app's bindService reaches the real service. */
    static void hostService(Class<? extends android.app.Service> service) {
        android.app.Service s = Robolectric.setupService(service);
        leftOver.add(s);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), service);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, intent.getComponent(), s.onBind(intent));
    }

    /** The list → the first book (英语 一年级上册) → its detail page. */
    static Activity bookShow() {
        return bookShow(0);
    }

    /** The list → its index-th book → its detail page. */
    static Activity bookShow(int index) {
        Activity list = bookList();
        waitUntil(() -> texts(decor(list)).contains("一年级上"));
        all(decor(list), androidx.cardview.widget.CardView.class).get(index).performClick();
        return launch(awaitStarted());
    }

    /** The main screen, once the server's config (not in audit: the home tab shows) has arrived. */
    static MainActivity main() {
        waitUntil(() -> !AppConfig.getInstance().isAudit());
        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitUntil(() -> find(main.getWindow().getDecorView(), "课本点读") != null);
        return main;
    }

    /** Home tab → 课本点读 → the textbook list. */
    static Activity bookList() {
        MainActivity main = main();
        find(main.getWindow().getDecorView(), "课本点读").performClick();
        return launch(awaitStarted());
    }

    static View find(View root, String text) {
        return withText(root, text);
    }

    /** Waits for the text to show under the root, then clicks it. */
    static void click(View root, String text) {
        waitUntil(() -> find(root, text) != null);
        find(root, text).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The logged-in user's way into a reader: the book's detail page → the reader's button →
     * download in the dialog → 打开 → the reader (its audio service hosted as Android would).
     */
    static Activity openReader(int button) {
        return openReader(button, 0);
    }

    /** openReader on the index-th book of the list. */
    static Activity openReader(int button, int book) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO);
        hostService(com.lanrafen.service.BookReadService.class);
        hostService(com.lanrafen.service.MusicService.class);
        Activity show = bookShow(book);
        show.findViewById(button).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), "下载");
        waitUntil(() -> dialog.findViewById(com.lanrafen.R.id.tv_open_book).isEnabled());
        click(dialog.getWindow().getDecorView(), "打开");
        return launch(awaitStarted());
    }

    /** The views of a class under the root, in layout order. */
    static <T extends View> java.util.List<T> all(View root, Class<T> type) {
        java.util.List<T> out = new java.util.ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The frame's top (a fraction of the page) lies on the page image as its fragment draws it. */
    static void assertOnPicture(View frame, double top, int image) {
        android.widget.ImageView page = ((View) frame.getParent().getParent()).findViewById(image);
        android.graphics.RectF drawn = new android.graphics.RectF(page.getDrawable().getBounds());
        page.getImageMatrix().mapRect(drawn);
        org.junit.Assert.assertEquals(drawn.top + top * drawn.height(), frame.getTop(), 1);
    }

    /** Follow-reads the first frame of the reader's page with the microphone's tone: J24's steps. */
    static void recordFirstFrame(Activity reader) {
        waitUntil(() -> all(decor(reader), com.lanrafen.ui.widget.FrameView2.class).size() >= 2);
        speakIntoMicrophone();
        all(decor(reader), com.lanrafen.ui.widget.FrameView2.class).get(0).performLongClick();
        latestPopup().findViewById(com.lanrafen.R.id.start1).performClick();
        waitLong(() -> com.lanrafen.data.LessonData.getLesson("b1a-en-l1") != null);
    }

    /** Clicks the nearest view with a click listener at or above the view showing the text. */
    static void tap(View root, String text) {
        waitUntil(() -> find(root, text) != null);
        View v = find(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Records the audio the MusicService starts (its MusicStartMessageEvent). */
    public static class Heard {
        final java.util.List<String> uris = new java.util.ArrayList<>();
        /** Start and end, in seconds, of the audio started last. */
        double[] segment;

        Heard() {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
            leftOver.add(this);
        }

        /** The audio started last ("" for none). */
        String last() {
            return uris.isEmpty() ? "" : uris.get(uris.size() - 1);
        }

        @org.greenrobot.eventbus.Subscribe
        public void onStart(com.lanrafen.messageEvent.MusicStartMessageEvent event) {
            uris.add(String.valueOf(event.getMusicMessageEvent().getMp3Uri()));
            segment = new double[]{event.getMusicMessageEvent().getStart(), event.getMusicMessageEvent().getEnd()};
        }
    }

    /** Lets the main looper's clock run on (media players prepare and play by it). */
    static void idleFor(double seconds) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis((long) (seconds * 1000)));
    }

    /** Runs the main looper's clock on in 50 ms steps until the condition holds (at most 10 s). */
    static void idleUntil(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idleFor(0.05);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in 10 s of the looper's clock");
        }
    }

    /** waitUntil for work that takes real time (a recording): up to 30 s. */
    static void waitLong(java.util.function.BooleanSupplier condition) {
        for (int i = 0; ; i++) {
            try {
                waitUntil(condition);
                return;
            } catch (AssertionError e) {
                if (i == 2) {
                    throw e;
                }
            }
        }
    }

    /** The content of the popup window shown last. */
    static View latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

}
