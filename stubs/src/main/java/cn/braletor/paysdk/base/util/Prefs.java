/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.braletor.paysdk.base.GlobalState;

/**
 * The SDK's own preferences file; before the SDK is initialised there is none, so reads give the
 * default and writes are dropped.
 */
public class Prefs {

    private static SharedPreferences prefs() {
        Context context = GlobalState.appContext;
        return context == null ? null : context.getSharedPreferences("cibn_paysdk", Context.MODE_PRIVATE);
    }

    public static long getLong(String key, long defValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defValue : prefs.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().putLong(key, value).apply();
    }
}
