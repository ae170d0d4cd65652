package com.lanrafen.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanrafen.R;
import com.lanrafen.StubServerSupport;
import com.lanrafen.config.AppConfig;
import com.lanrafen.data.UserData;
import com.lanrafen.ui.activity.MainActivity;
import com.lanrafen.ui.fragment.MineFragment;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Opens the account and shop screens by the app's own routes; nobody is logged in between tests. */
public abstract class AccountTestBase extends StubServerSupport {

    private boolean huawei;
    /** Activities started here; destroyed after each test so none stays on the EventBus. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void restore() throws ReflectiveOperationException {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife re-enables clicks by a posted runnable
        // a VIP screen left registered would pay (with Alipay, by default) on the next login event
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished or destroyed
            }
        }
        started.clear();
        UserData.saveUser(null);
        if (huawei) {
            serverConfig().addProperty("huaweiPay", false);
            AppConfig.setInstance(new Gson().fromJson(serverConfig(), AppConfig.class));
            clearRomCache();
        }
    }

    /** MainActivity on its "我的" tab, chosen in the bottom bar. */
    protected static MineFragment openMineTab() {
        MainActivity main = openMain();
        View nav = main.findViewById(R.id.navigation);
        waitUntil(() -> clickText(nav, main.getString(R.string.user_center)) || clickText(nav, "我的"));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment && f.getView() != null) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** MainActivity once this start's server config has arrived and its tabs are laid out. */
    protected static MainActivity openMain() {
        waitUntil(() -> SPUtils.getInstance().contains("APP_CONFIG"));
        MainActivity main = start(MainActivity.class, null);
        waitUntil(() -> {
            frame();
            return ((ViewGroup) main.findViewById(R.id.navigation)).getChildCount() > 0;
        });
        return main;
    }

    /** Creates, starts and resumes the activity the intent names, as Android would (and tracks it). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller.get();
    }


    /** Clicks, then lets the main looper run (ButterKnife takes one click per looper pass). */
    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the first visible view showing the text, or its nearest clickable parent. */
    protected static boolean clickText(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (v != null) {
            click(v);
        }
        return v != null;
    }

    protected static View find(View root, String text) {
        return withText(root, text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    protected static void assertStarted(Class<?> cls, Intent intent) {
        org.junit.Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    /** The showing dialog of this class (several may be open on MainActivity). */
    protected static <T extends Dialog> T dialog(Class<T> cls) {
        return shown(cls);
    }

    /** The text of the last toast (ToastUtils shows it in a view of its own). */
    protected static String toast() {
        return ShadowToast.getLatestToast() == null ? null : texts(ShadowToast.getLatestToast().getView()).trim();
    }

    /** How many requests to the path the server has answered with this ApiResult code. */
    protected static int answered(String path, int code) {
        int n = 0;
        for (String line : server.requestLog()) {
            if (line.endsWith(path + " " + code)) {
                n++;
            }
        }
        return n;
    }

    /** From the Mine tab's header, as a logged-out user: the password login screen, submitted. */
    protected static Activity loginFromMine(MineFragment mine, String phone, String password) {
        click(mine.getView().findViewById(R.id.tv_nick_name));
        Activity login = launch(awaitStarted());
        submitLogin(login, phone, password);
        return login;
    }

    protected static void submitLogin(Activity login, String phone, String password) {
        type(root(login), R.id.et_phone_number, phone);
        type(root(login), R.id.et_password, password);
        click(login.findViewById(R.id.tv_submit));
    }

    /** Logs in through the Mine tab and waits until the app holds the user. */
    protected static MineFragment loggedInMine(String phone, String password) {
        MineFragment mine = openMineTab();
        Activity login = loginFromMine(mine, phone, password);
        waitUntil(login::isFinishing);
        return mine;
    }

    protected static JsonObject serverUser(String userId) {
        for (com.google.gson.JsonElement e : server.data("users").getAsJsonArray()) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + userId);
    }

    /** The server's app config (changes to it are the server's, restored after the test). */
    private static JsonObject serverConfig() {
        return server.data("app").getAsJsonObject().getAsJsonObject("config");
    }

    /** The price beside the pay button (each plan row has a tv_price of its own). */
    protected static String price(Activity vip) {
        return ((TextView) ((View) vip.findViewById(R.id.tv_pay).getParent()).findViewById(R.id.tv_price)).getText().toString();
    }

    /** The order the server recorded last. */
    protected static JsonObject lastOrder() {
        JsonElement last = null;
        for (JsonElement o : server.data("orders").getAsJsonArray()) {
            last = o;
        }
        return last.getAsJsonObject();
    }

    /**
     * Makes this a Huawei phone of the Huawei channel whose server config offers Huawei pay (the
     * three conditions under which the app shows Huawei ID login and Huawei IAP).
     */
    protected void huaweiDevice() throws Exception {
        huawei = true;
        serverConfig().addProperty("huaweiPay", true);
        for (int i = 0; i < 15; i++) { // config answers sent before the change arrive first
            Thread.sleep(20);
            frame();
        }
        AppConfig.setInstance(new Gson().fromJson(serverConfig(), AppConfig.class));
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowBuild.setBrand("HUAWEI");
        clearRomCache();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(pkg).applicationInfo.metaData.putString("UMENG_CHANNEL", "huawei");
    }

    /** RomUtils keeps the ROM it found first; the device changes between tests here. */
    private static void clearRomCache() throws ReflectiveOperationException {
        Field bean = RomUtils.class.getDeclaredField("bean");
        bean.setAccessible(true);
        bean.set(null, null);
    }
}
