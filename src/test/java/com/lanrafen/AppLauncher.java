package com.lanrafen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lanrafen.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): the Android host's part, as a new user's first start. Starts the
 * stub server, lets Robolectric create the Application from the manifest, starts the manifest's
 * launcher activity, then each activity that the running one starts, until MainActivity rests.
 * Where a screen waits for the user (the consent dialog, the grade choice) it presses what a new
 * user would. Prints each screen and its text; saves a screenshot of each to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher extends StubServerSupport {

    private int screenNo;

    @Test
    public void start() throws IOException {
        System.out.println("stub server: " + server.baseUrl());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity current = null;
        for (int step = 0; step < 10 && intent != null; step++) {
            current = launch(intent);
            waitUntil(() -> true);
            show(current);
            if (current instanceof MainActivity) {
                break;
            }
            intent = nextOrUserAction(current);
        }
        if (!(current instanceof MainActivity)) {
            throw new AssertionError("the app did not reach MainActivity");
        }
        MainActivity main = (MainActivity) current;
        waitUntil(() -> served("app/config"));
        for (int i = 0; i < 20; i++) {
            waitUntil(() -> true);
        }
        show(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog on top: " + texts(dialog.getWindow().getDecorView()).replace('\n', ' '));
        }
        System.out.println("requests: " + server.requestLog());
    }

    /** The activity the running one started; else what a new user presses on a waiting screen. */
    private Intent nextOrUserAction(Activity current) {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            waitUntil(() -> true);
            Intent next = nextStarted();
            if (next != null) {
                return next;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && press(dialog.getWindow().getDecorView(), "同意")) {
                System.out.println("  (user presses 同意 in the consent dialog)");
                ShadowDialog.reset();
                continue;
            }
            if (press(current.getWindow().getDecorView(), "跳过")) {
                System.out.println("  (user presses 跳过)");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    /** Clicks the first visible view whose text starts with the word. */
    private static boolean press(View root, String word) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof android.widget.TextView
                && ((android.widget.TextView) root).getText().toString().trim().startsWith(word)) {
            return root.performClick();
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (press(group.getChildAt(i), word)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void show(Activity activity) throws IOException {
        View decor = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("== screen " + (++screenNo) + ": " + name);
        System.out.println(("  " + texts(decor).trim()).replace("\n", "\n  "));
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", screenNo, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file);
        shadowOf(activity.getMainLooper()).idle();
    }
}
