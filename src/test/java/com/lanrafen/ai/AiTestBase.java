package com.lanrafen.ai;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.lanrafen.StubServerSupport;
import com.lanrafen.R;
import com.lanrafen.ui.tabLearn.LearnToolFragment;
import com.lanrafen.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;

/** The AI tests' steps: the main screen and its tabs, clicks by text, a photo that carries text. */
abstract class AiTestBase extends StubServerSupport {

    /** The outside AI and media hosts, pointed at the stub server. */
    /** The main screen on the tab with this label, once the AI keys have come from the server. */
    static MainActivity mainOnTab(String tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> served("app/aiConfig") && withText(main.getWindow().getDecorView(), tab) != null);
        click(main, tab);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Learn tab → the grid cell with this label: the screen it opens. */
    static <T extends Activity> T openTool(String label) {
        MainActivity main = mainOnTab("学习");
        tapTool(main, label);
        return launch(awaitStarted());
    }

    /** Clicks the learn tab's cell with this label. */
    static void tapTool(MainActivity main, String label) {
        // Scrolls the list of sections down to the one with the cell.
        ListView list = fragment(main, LearnToolFragment.class).getView().findViewById(R.id.lv_learn_tool);
        for (int i = 0; withText(list, label) == null && i < list.getCount(); i++) {
            list.setSelection(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        click(main, label);
    }


    /** Clicks the nearest clickable view that holds the text. */
    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    static void click(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no view with text " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks a view and lets the main looper run (ButterKnife lets the next click in by a post). */
    static void tap(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getLatestToast() == null ? "" : texts(ShadowToast.getLatestToast().getView()) + ShadowToast.getTextOfLatestToast();
    }

    /** The camera's part: the photo the app asked for (EXTRA_OUTPUT) is taken of a page with this text. */
    static void takePhoto(Activity activity, Intent capture, File file, String text) throws IOException {
        Files.write(file.toPath(), page(text));
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /**
     * A JPEG of a page with this text, written in the block code that the stub server's picture
     * reader knows (8x8 grey blocks, a half byte each, grey 16 * n + 8, then a zero byte).
     */
    static byte[] page(String text) {
        byte[] bytes = (text + "\0").getBytes(StandardCharsets.UTF_8);
        int columns = 40;
        int rows = (bytes.length * 2 + columns - 1) / columns + 1;
        Bitmap page = Bitmap.createBitmap(columns * 8, rows * 8, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        for (int i = 0; i < bytes.length * 2; i++) {
            int half = i % 2 == 0 ? (bytes[i / 2] & 255) >> 4 : bytes[i / 2] & 15;
            int grey = 16 * half + 8;
            paint.setColor(Color.rgb(grey, grey, grey));
            canvas.drawRect(i % columns * 8, i / columns * 8, i % columns * 8 + 8, i / columns * 8 + 8, paint);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        page.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        return jpeg.toByteArray();
    }

    /** The capture intent the activity started, once it asked for a photo. */
    static Intent captureIntent(Activity activity) {
        return startedForResult(activity, MediaStore.ACTION_IMAGE_CAPTURE);
    }

    static Intent startedForResult(Activity activity, String action) {
        while (true) {
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertNotNull("no " + action, started);
            if (action.equals(started.intent.getAction())) {
                return started.intent;
            }
        }
    }

    static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.RECORD_AUDIO);
    }
}
