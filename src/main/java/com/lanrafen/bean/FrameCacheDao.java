/*
 * Maps FrameCache objects to rows of the FRAME_CACHE table for greenDAO, in the generated form of CourseDao:
 * Properties, createTable, bindValues and readEntity list the same columns in the same order.
 * Rows are the score of one frame of a lesson.
 */
package com.lanrafen.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is Long because _id is declared INTEGER PRIMARY KEY, which SQLite treats as the
 * rowid.
 */
public class FrameCacheDao extends AbstractDao<FrameCache, Long> {

    public static final String TABLENAME = "FRAME_CACHE";

    /**
     * Properties of entity FrameCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. It must equal the cursor offset used in
         * readEntity, and the bind index in bindValues is ordinal + 1. The true flag marks the
         * primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LessonId = new Property(1, String.class, "lessonId", false, "LESSON_ID");
        public final static Property ObjectId = new Property(2, String.class, "objectId", false, "OBJECT_ID");
        public final static Property Score = new Property(3, int.class, "score", false, "SCORE");
    }

    public FrameCacheDao(DaoConfig config) {
        super(config);
    }

    public FrameCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Property ordinals, because readEntity reads columns
        // by position.
        db.execSQL("CREATE TABLE " + constraint + "\"FRAME_CACHE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LESSON_ID\" TEXT," + // 1: lessonId
                "\"OBJECT_ID\" TEXT," + // 2: objectId
                "\"SCORE\" INTEGER NOT NULL );"); // 3: score
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the SQL fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRAME_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FrameCache entity) {
        // The statement can be reused across entities, and a null field skips its bind below.
        // Without clearing, the previous entity's value would stay bound in that slot instead of
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next rowid. For example, new
        // FrameCache(null, "L1", "F3", 80) gets a fresh _id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(2, lessonId);
        }

        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(3, objectId);
        }
        // Score is primitive and its column is NOT NULL, so it is bound every time with no null
        // check.
        stmt.bindLong(4, entity.getScore());
    }

    /**
     * The same binding for Android's SQLiteStatement. The two bindValues methods must stay
     * identical in index order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FrameCache entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(2, lessonId);
        }

        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(3, objectId);
        }
        stmt.bindLong(4, entity.getScore());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset lets the row start partway into a wider cursor. With offset 4, the key is read
        // from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FrameCache readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull so a NULL comes back as null, not as 0 or an
        // empty value. Score is read directly because its column cannot be NULL.
        FrameCache entity = new FrameCache(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lessonId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // objectId
            cursor.getInt(offset + 3) // score
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FrameCache entity, int offset) {
        // Refills an existing object in place, using the same offsets as the constructing
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLessonId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setObjectId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScore(cursor.getInt(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(FrameCache entity, long rowId) {
        // Copies the new rowid into the entity so that later update or delete calls find the row.
        // Because _id aliases the rowid, the two values are equal.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FrameCache entity) {
        // Returns null for a null entity rather than failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FrameCache entity) {
        // False for an object whose id was never set or written back by an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO set the key on the entity after insert.
        return true;
    }

}
