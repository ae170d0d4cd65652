/*
 * Maps LessonCache objects to rows of the LESSON_CACHE table for greenDAO, in the generated form of CourseDao:
 * Properties, createTable, bindValues and readEntity list the same columns in the same order.
 * Rows are recorded lessons; their frames are rows of FRAME with the same lesson id (see LessonData).
 */
package com.lanrafen.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LessonCacheDao extends AbstractDao<LessonCache, String> {

    public static final String TABLENAME = "LESSON_CACHE";

    /**
     * Properties of entity LessonCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property ObjectId = new Property(0, String.class, "objectId", true, "OBJECT_ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Unit = new Property(2, String.class, "unit", false, "UNIT");
    }

    public LessonCacheDao(DaoConfig config) {
        super(config);
    }

    public LessonCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LESSON_CACHE\" (" +
                "\"OBJECT_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: objectId
                "\"TITLE\" TEXT," + // 1: title
                "\"UNIT\" TEXT);"); // 2: unit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LESSON_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LessonCache entity) {
        stmt.clearBindings();

        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(1, objectId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(3, unit);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LessonCache entity) {
        stmt.clearBindings();

        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(1, objectId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(3, unit);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public LessonCache readEntity(Cursor cursor, int offset) {
        LessonCache entity = new LessonCache(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // objectId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // unit
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LessonCache entity, int offset) {
        entity.setObjectId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUnit(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final String updateKeyAfterInsert(LessonCache entity, long rowId) {
        // The key is the text id, not the rowid.
        return entity.getObjectId();
    }

    @Override
    public String getKey(LessonCache entity) {
        if(entity != null) {
            return entity.getObjectId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LessonCache entity) {
        return entity.getObjectId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
