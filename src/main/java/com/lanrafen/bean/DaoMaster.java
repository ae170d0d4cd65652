/*
 * Central schema entry point for greenDAO: it knows seven DAO classes, creates or drops all their
 * tables together, and opens sessions. OpenHelper creates every table the first time the database
 * is opened at SCHEMA_VERSION. DevOpenHelper handles any version change by dropping and recreating
 * all tables, so stored rows are lost. The constructor registers every DAO class into
 * daoConfigMap, which each new DaoSession clones. newDevSession joins helper, master and session
 * in one call.
 */
package com.lanrafen.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 24): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Opening an existing database that has a different stored version runs onUpgrade.
     */
    public static final int SCHEMA_VERSION = 24;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The same seven tables appear in dropAllTables and in the constructor's registrations;
        // any new DAO must be added to all three.
        BookDao.createTable(db, ifNotExists);
        CourseDao.createTable(db, ifNotExists);
        FrameDao.createTable(db, ifNotExists);
        FrameCacheDao.createTable(db, ifNotExists);
        LessonCacheDao.createTable(db, ifNotExists);
        PublisherDao.createTable(db, ifNotExists);
        VideoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BookDao.dropTable(db, ifExists);
        CourseDao.dropTable(db, ifExists);
        FrameDao.dropTable(db, ifExists);
        FrameCacheDao.dropTable(db, ifExists);
        LessonCacheDao.dropTable(db, ifExists);
        PublisherDao.dropTable(db, ifExists);
        VideoDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false, since onCreate runs only on a database that has no tables yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Passes true, so tables missing from an older schema do not make the upgrade fail.
            dropAllTables(db, true);
            // Rebuilds the empty tables at the new version right after the drop.
            onCreate(db);
        }
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Gets a writable database through DevOpenHelper, so a version change on this path wipes
        // the stored data.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the plain Android database in greenDAO's Database interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig to daoConfigMap. DaoSession reads every one of them,
        // so leaving one out breaks session creation.
        registerDaoClass(BookDao.class);
        registerDaoClass(CourseDao.class);
        registerDaoClass(FrameDao.class);
        registerDaoClass(FrameCacheDao.class);
        registerDaoClass(LessonCacheDao.class);
        registerDaoClass(PublisherDao.class);
        registerDaoClass(VideoDao.class);
    }
    
    public DaoSession newSession() {
        // Defaults to a session-wide identity scope: within one session, loading the same key
        // returns the same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
