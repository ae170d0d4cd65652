package com.lanrafen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.SPUtils;
import com.lanrafen.bean.User;
import com.lanrafen.data.UserData;
import com.lanrafen.ui.login.LoginPresenter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the stub server once per Robolectric sandbox, before the Application of the first test is
 * created, and points the app's settings at it. Helpers to let the main looper run until the
 * server's answers have arrived and to follow the activities the app starts.
 */
public abstract class StubServerSupport {

    protected static final StubServer server;

    static {
        try {
            server = StubServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs in the sandbox before the first Application of the class is created. System properties
     * are the JVM's, and a test class in another sandbox has its own server: set them each time.
     */
    @BeforeClass
    public static void pointSettingsAtServer() {
        // every outside host the code names (README, "Settings") points at the stub server
        System.setProperty("api.base.url", server.baseUrl());
        System.setProperty("qiniu.upload.url", server.rootUrl() + "/upload");
        System.setProperty("qiniu.cdn.url", server.rootUrl() + "/cdn/");
        System.setProperty("hunyuan.endpoint", server.rootUrl());
        System.setProperty("ecc.endpoint", server.rootUrl());
        System.setProperty("tool.page.url", server.rootUrl() + "/tool");
        System.setProperty("avatar.url", server.rootUrl() + "/files/avatar/%d.png");
        System.setProperty("handwriting.url", server.rootUrl() + "/files/handwriting/index.html");
    }

    /**
     * A fresh install for each test. Robolectric makes a new Application, but some libraries keep
     * state in statics for the whole sandbox: utilcode's SPUtils its preferences, EventBus its
     * subscribers, FileProvider the first test's paths, ButterKnife a click that blocks the next.
     */
    @Before
    public void freshInstall() throws ReflectiveOperationException {
        SPUtils.getInstance().clear(true);
        UserData.saveUser(null);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** UserData keeps its user in a static too: the next test's Application would start refreshing it. */
    @After
    public void logOut() {
        UserData.saveUser(null);
    }

    /** Runs the main looper until the condition holds (background requests post back to it). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 30 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** True once the server has answered a request whose path ends with the given suffix. */
    protected static boolean served(String pathSuffix) {
        return requests(pathSuffix) > 0;
    }

    /** How many requests whose path ends with the suffix the server has answered so far. */
    protected static int requests(String pathSuffix) {
        int n = 0;
        for (String line : server.requestLog()) {
            if (line.split(" ")[1].endsWith(pathSuffix)) {
                n++;
            }
        }
        return n;
    }

    /** The app's own LoginPresenter, for a login screen that waits for nothing but the stored user. */
    protected static LoginPresenter loginPresenter() {
        return new LoginPresenter(new LoginPresenter.ILoginView() {
            @Override
            public void onLoginSuccess(User user) {
            }

            @Override
            public void setPasswordComplete() {
            }
        });
    }

    /** Logs in with the password through the app's own LoginPresenter, as its login screen does. */
    protected static void logIn(String phone, String password) {
        loginPresenter().go2LoginWithPassword(phone, password);
        waitUntil(UserData::isLogin);
    }

    /** Lets the main looper's clock run on by one frame. */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    protected static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The host's microphone: a 440 Hz tone for the first second, then silence. */
    protected static void speakIntoMicrophone() {
        long[] samples = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++, samples[0]++) {
                    data[offset + i] = samples[0] < 16000 ? (short) (8000 * Math.sin(samples[0] * 2 * Math.PI * 440 / 16000)) : 0;
                }
                return size;
            }
        });
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity and returns its intent. */
    protected static Intent awaitStarted() {
        Intent[] found = new Intent[1];
        waitUntil(() -> (found[0] = nextStarted()) != null);
        return found[0];
    }

    /** Creates, starts and resumes the activity the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first visible TextView under root whose text, trimmed, is exactly text; or null. */
    protected static View withText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The latest shown dialog of the class. */
    @SuppressWarnings("unchecked")
    protected static <T extends Dialog> T shown(Class<T> cls) {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (cls.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    /** All visible text under a view, one piece a line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
