package com.lanrafen.misc;


import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanrafen.R;
import com.lanrafen.StubServerSupport;
import com.lanrafen.ui.activity.MainActivity;
import com.lanrafen.ui.fragment.MineFragment;

import org.robolectric.Robolectric;


/** Routes and hosts for the deep-link, feedback and other-version screens; nobody is logged in between tests. */
public abstract class MiscTestBase extends StubServerSupport {

    /** MainActivity with its "个人中心" (Mine) tab chosen in the bottom bar. */
    protected static MineFragment openMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> {
            frame();
            return clickText(main.findViewById(R.id.navigation), "个人中心");
        });
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment && f.getView() != null) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** Logs in from the Mine header through the password login screen, as a user would. */
    protected static void login(MineFragment mine) {
        mine.getView().findViewById(R.id.tv_nick_name).performClick();
        Activity login = launch(awaitStarted());
        ((EditText) login.findViewById(R.id.et_phone_number)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.tv_submit).performClick();
        waitUntil(login::isFinishing);
    }

    /** A plain activity holding a fragment that no screen of the app hosts. */
    protected static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }


    /** Clicks the first visible view whose text is the word, or its nearest clickable parent. */
    protected static boolean clickText(View root, String word) {
        View v = find(root, word);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v != null && v.performClick();
    }

    static View find(View root, String word) {
        return withText(root, word);
    }


    /** Lays out and shows the activity's views, then returns their text. */
    protected static String shown(Activity activity) {
        frame();
        return texts(activity.getWindow().getDecorView());
    }
}
