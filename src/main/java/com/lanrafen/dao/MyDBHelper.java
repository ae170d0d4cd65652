/*
 * Opens the app's greenDAO database once, at application start, and hands out its session.
 * DevOpenHelper recreates the tables when DaoMaster's schema version changes.
 */
package com.lanrafen.dao;

import android.content.Context;

import com.lanrafen.bean.DaoMaster;
import com.lanrafen.bean.DaoSession;

public class MyDBHelper {

    private static final String DB_NAME = "app.db";

    private static DaoSession daoSession;

    private MyDBHelper() {
    }

    public static void init(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Null until init has run.
     */
    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
