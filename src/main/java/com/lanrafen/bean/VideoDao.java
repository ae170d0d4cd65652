/*
 * Maps Video objects to rows of the VIDEO table for greenDAO, in the generated form of CourseDao:
 * Properties, createTable, bindValues and readEntity list the same columns in the same order.
 * Rows are videos of a course.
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
 * The Long key is Video.videoId, stored in the _id column; a null key leaves the column unbound,
 * so SQLite assigns a rowid on insert.
 */
public class VideoDao extends AbstractDao<Video, Long> {

    public static final String TABLENAME = "VIDEO";

    /**
     * Properties of entity Video.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0-6 fix the column order that createTable, the bind indexes (ordinal + 1)
         * and the readEntity offsets all share.
         */
        public final static Property VideoId = new Property(0, Long.class, "videoId", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property ThirdPartyId = new Property(3, String.class, "thirdPartyId", false, "THIRD_PARTY_ID");
        public final static Property Duration = new Property(4, int.class, "duration", false, "DURATION");
        public final static Property IsTry = new Property(5, boolean.class, "isTry", false, "IS_TRY");
        public final static Property CanPlay = new Property(6, boolean.class, "canPlay", false, "CAN_PLAY");
    }

    public VideoDao(DaoConfig config) {
        super(config);
    }

    public VideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS, calling createTable when the table already exists does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which aliases the SQLite rowid; the duration and flag
        // columns are NOT NULL, matching primitive fields that cannot hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: videoId
                "\"NAME\" TEXT," + // 1: name
                "\"URL\" TEXT," + // 2: url
                "\"THIRD_PARTY_ID\" TEXT," + // 3: thirdPartyId
                "\"DURATION\" INTEGER NOT NULL ," + // 4: duration
                "\"IS_TRY\" INTEGER NOT NULL ," + // 5: isTry
                "\"CAN_PLAY\" INTEGER NOT NULL );"); // 6: canPlay
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Video entity) {
        // A null field skips its bind, so clearing first makes that parameter NULL instead of a
        // value left from the row bound before.
        stmt.clearBindings();

        // When the id is null, parameter 1 stays NULL and SQLite assigns a new rowid on insert.
        Long videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindLong(1, videoId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }

        String thirdPartyId = entity.getThirdPartyId();
        if (thirdPartyId != null) {
            stmt.bindString(4, thirdPartyId);
        }
        stmt.bindLong(5, entity.getDuration());
        // Booleans are bound as 1L or 0L; for example, isTry true binds 1 to parameter 6.
        stmt.bindLong(6, entity.getIsTry() ? 1L: 0L);
        stmt.bindLong(7, entity.isCanPlay() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Video entity) {
        // These bindings must stay in step with the DatabaseStatement version above, or rows
        // written by the two paths would differ.
        stmt.clearBindings();

        Long videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindLong(1, videoId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }

        String thirdPartyId = entity.getThirdPartyId();
        if (thirdPartyId != null) {
            stmt.bindString(4, thirdPartyId);
        }
        stmt.bindLong(5, entity.getDuration());
        stmt.bindLong(6, entity.getIsTry() ? 1L: 0L);
        stmt.bindLong(7, entity.isCanPlay() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // This reads only the key column and returns null for a NULL _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Video readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so column i is read at offset
        // + i; a query that joins other tables can pass a non-zero offset.
        Video entity = new Video(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // videoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // thirdPartyId
            cursor.getInt(offset + 4), // duration
            cursor.getShort(offset + 5) != 0, // isTry
            cursor.getShort(offset + 6) != 0 // canPlay
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Video entity, int offset) {
        // This fills an existing Video in place, using the same column order as the constructor
        // path above.
        entity.setVideoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThirdPartyId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDuration(cursor.getInt(offset + 4));
        // Any non-zero short reads as true, matching the 1 or 0 that bindValues writes.
        entity.setIsTry(cursor.getShort(offset + 5) != 0);
        entity.setCanPlay(cursor.getShort(offset + 6) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(Video entity, long rowId) {
        // The new rowid is written into the entity, so an inserted Video with a null id gets its
        // key; rowid 42, for example, sets videoId to 42.
        entity.setVideoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Video entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getVideoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Video entity) {
        // Unlike getKey, this throws NullPointerException for a null entity.
        return entity.getVideoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
