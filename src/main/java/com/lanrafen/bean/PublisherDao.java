/*
 * Maps Publisher objects to rows of the PUBLISHER table for greenDAO, in the generated form of CourseDao:
 * Properties, createTable, bindValues and readEntity list the same columns in the same order.
 * Rows are textbook publishers; the book list of a publisher is not stored.
 */
package com.lanrafen.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PublisherDao extends AbstractDao<Publisher, String> {

    public static final String TABLENAME = "PUBLISHER";

    /**
     * Properties of entity Publisher.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property PublisherId = new Property(0, String.class, "publisherId", true, "PUBLISHER_ID");
        public final static Property AliasName = new Property(1, String.class, "aliasName", false, "ALIAS_NAME");
        public final static Property Sort = new Property(2, int.class, "sort", false, "SORT");
    }

    public PublisherDao(DaoConfig config) {
        super(config);
    }

    public PublisherDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUBLISHER\" (" +
                "\"PUBLISHER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: publisherId
                "\"ALIAS_NAME\" TEXT," + // 1: aliasName
                "\"SORT\" INTEGER NOT NULL );"); // 2: sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUBLISHER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Publisher entity) {
        stmt.clearBindings();

        String publisherId = entity.getPublisherId();
        if (publisherId != null) {
            stmt.bindString(1, publisherId);
        }

        String aliasName = entity.getAliasName();
        if (aliasName != null) {
            stmt.bindString(2, aliasName);
        }
        stmt.bindLong(3, entity.getSort());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Publisher entity) {
        stmt.clearBindings();

        String publisherId = entity.getPublisherId();
        if (publisherId != null) {
            stmt.bindString(1, publisherId);
        }

        String aliasName = entity.getAliasName();
        if (aliasName != null) {
            stmt.bindString(2, aliasName);
        }
        stmt.bindLong(3, entity.getSort());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Publisher readEntity(Cursor cursor, int offset) {
        Publisher entity = new Publisher(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // publisherId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // aliasName
            cursor.getInt(offset + 2) // sort
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Publisher entity, int offset) {
        entity.setPublisherId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAliasName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSort(cursor.getInt(offset + 2));
     }

    @Override
    protected final String updateKeyAfterInsert(Publisher entity, long rowId) {
        // The key is the text id, not the rowid.
        return entity.getPublisherId();
    }

    @Override
    public String getKey(Publisher entity) {
        if(entity != null) {
            return entity.getPublisherId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Publisher entity) {
        return entity.getPublisherId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
