package com.lanrafen.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for code that has no Context of its own.
 */
public class Utils {

    private static Application sApp;

    /**
     * Called once from MyApplication.onCreate; the utilcode library (SPUtils, ToastUtils ...) is
     * started here as well, so it is ready before the first screen.
     */
    public static void init(Application app) {
        sApp = app;
        com.blankj.utilcode.util.Utils.init(app);
    }

    public static Context getContext() {
        return sApp;
    }
}
