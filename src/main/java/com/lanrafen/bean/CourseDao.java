/*
 * Maps Course objects to rows of the COURSE SQLite table for greenDAO. Four lists must stay in the
 * same order: Properties gives columns 0–16, createTable declares them, bindValues fills statement
 * parameters 1–17, and readEntity reads cursor columns offset+0 to offset+16. Column N always
 * pairs with parameter N+1. The key is courseId, stored in _id; updateKeyAfterInsert writes the
 * new row id back into the object. Adding a column means changing all four lists and raising
 * SCHEMA_VERSION in DaoMaster.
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
 * Typed on Course with a Long key, which matches the boxed courseId.
 */
public class CourseDao extends AbstractDao<Course, Long> {

    /**
     * Table name, also written out by hand in createTable and dropTable.
     */
    public static final String TABLENAME = "COURSE";

    /**
     * Properties of entity Course.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key is mapped to the _id column. The boxed Long allows null, which stands
         * for a course not yet inserted.
         */
        public final static Property CourseId = new Property(0, Long.class, "courseId", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property CoverImageUrl = new Property(2, String.class, "coverImageUrl", false, "COVER_IMAGE_URL");
        /**
         * Fields with a primitive type, such as seriesId, map to NOT NULL columns. bindValues
         * always writes them, and readEntity reads them without a null check.
         */
        public final static Property SeriesId = new Property(3, long.class, "seriesId", false, "SERIES_ID");
        public final static Property ThirdPartyId = new Property(4, String.class, "thirdPartyId", false, "THIRD_PARTY_ID");
        public final static Property CourseType = new Property(5, String.class, "courseType", false, "COURSE_TYPE");
        public final static Property Description = new Property(6, String.class, "description", false, "DESCRIPTION");
        public final static Property LastOpenTimestamp = new Property(7, long.class, "lastOpenTimestamp", false, "LAST_OPEN_TIMESTAMP");
        public final static Property CoverImageUrlVertical = new Property(8, String.class, "coverImageUrlVertical", false, "COVER_IMAGE_URL_VERTICAL");
        public final static Property CoverImageUrlHorizontal = new Property(9, String.class, "coverImageUrlHorizontal", false, "COVER_IMAGE_URL_HORIZONTAL");
        public final static Property AlbumImageUrl = new Property(10, String.class, "albumImageUrl", false, "ALBUM_IMAGE_URL");
        public final static Property ReadCount = new Property(11, int.class, "readCount", false, "READ_COUNT");
        public final static Property GradeId = new Property(12, String.class, "gradeId", false, "GRADE_ID");
        public final static Property SubjectId = new Property(13, String.class, "subjectId", false, "SUBJECT_ID");
        /**
         * Boolean fields are stored as INTEGER 0 or 1; see bindValues and readEntity for the
         * conversion.
         */
        public final static Property Enable = new Property(14, boolean.class, "enable", false, "ENABLE");
        public final static Property VipFree = new Property(15, boolean.class, "vipFree", false, "VIP_FREE");
        public final static Property ProductionId = new Property(16, long.class, "productionId", false, "PRODUCTION_ID");
    }



    /**
     * Builds a DAO from a config alone, without a session.
     */
    public CourseDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The form DaoSession uses, with its own cloned config and itself as owner.
     */
    public CourseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call on the same database does nothing; with false, it
        // fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite treats it as the rowid and assigns it
        // when an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: courseId
                "\"NAME\" TEXT," + // 1: name
                "\"COVER_IMAGE_URL\" TEXT," + // 2: coverImageUrl
                "\"SERIES_ID\" INTEGER NOT NULL ," + // 3: seriesId
                "\"THIRD_PARTY_ID\" TEXT," + // 4: thirdPartyId
                "\"COURSE_TYPE\" TEXT," + // 5: courseType
                "\"DESCRIPTION\" TEXT," + // 6: description
                "\"LAST_OPEN_TIMESTAMP\" INTEGER NOT NULL ," + // 7: lastOpenTimestamp
                "\"COVER_IMAGE_URL_VERTICAL\" TEXT," + // 8: coverImageUrlVertical
                "\"COVER_IMAGE_URL_HORIZONTAL\" TEXT," + // 9: coverImageUrlHorizontal
                "\"ALBUM_IMAGE_URL\" TEXT," + // 10: albumImageUrl
                "\"READ_COUNT\" INTEGER NOT NULL ," + // 11: readCount
                "\"GRADE_ID\" TEXT," + // 12: gradeId
                "\"SUBJECT_ID\" TEXT," + // 13: subjectId
                "\"ENABLE\" INTEGER NOT NULL ," + // 14: enable
                "\"VIP_FREE\" INTEGER NOT NULL ," + // 15: vipFree
                "\"PRODUCTION_ID\" INTEGER NOT NULL );"); // 16: productionId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Course entity) {
        // Clearing first means any parameter skipped below, because its field is null, is sent as
        // NULL. Otherwise it would keep a value from an earlier bind on the same statement.
        stmt.clearBindings();
 
        Long courseId = entity.getCourseId();
        // A null id leaves parameter 1 unbound, so SQLite picks the id on insert.
        if (courseId != null) {
            stmt.bindLong(1, courseId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String coverImageUrl = entity.getCoverImageUrl();
        if (coverImageUrl != null) {
            stmt.bindString(3, coverImageUrl);
        }
        // Primitive fields are bound without a check, because they can never be null.
        stmt.bindLong(4, entity.getSeriesId());
 
        String thirdPartyId = entity.getThirdPartyId();
        if (thirdPartyId != null) {
            stmt.bindString(5, thirdPartyId);
        }
 
        String courseType = entity.getCourseType();
        if (courseType != null) {
            stmt.bindString(6, courseType);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
        stmt.bindLong(8, entity.getLastOpenTimestamp());
 
        String coverImageUrlVertical = entity.getCoverImageUrlVertical();
        if (coverImageUrlVertical != null) {
            stmt.bindString(9, coverImageUrlVertical);
        }
 
        String coverImageUrlHorizontal = entity.getCoverImageUrlHorizontal();
        if (coverImageUrlHorizontal != null) {
            stmt.bindString(10, coverImageUrlHorizontal);
        }
 
        String albumImageUrl = entity.getAlbumImageUrl();
        if (albumImageUrl != null) {
            stmt.bindString(11, albumImageUrl);
        }
        stmt.bindLong(12, entity.getReadCount());
 
        String gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindString(13, gradeId);
        }
 
        String subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindString(14, subjectId);
        }
        // true is stored as 1 and false as 0, matching the != 0 test in readEntity.
        stmt.bindLong(15, entity.getEnable() ? 1L: 0L);
        stmt.bindLong(16, entity.getVipFree() ? 1L: 0L);
        stmt.bindLong(17, entity.getProductionId());
    }

    /**
     * Same binding as the DatabaseStatement version, for the plain Android statement type. The two
     * must change together or rows will differ depending on the path used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Course entity) {
        stmt.clearBindings();
 
        Long courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindLong(1, courseId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String coverImageUrl = entity.getCoverImageUrl();
        if (coverImageUrl != null) {
            stmt.bindString(3, coverImageUrl);
        }
        stmt.bindLong(4, entity.getSeriesId());
 
        String thirdPartyId = entity.getThirdPartyId();
        if (thirdPartyId != null) {
            stmt.bindString(5, thirdPartyId);
        }
 
        String courseType = entity.getCourseType();
        if (courseType != null) {
            stmt.bindString(6, courseType);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
        stmt.bindLong(8, entity.getLastOpenTimestamp());
 
        String coverImageUrlVertical = entity.getCoverImageUrlVertical();
        if (coverImageUrlVertical != null) {
            stmt.bindString(9, coverImageUrlVertical);
        }
 
        String coverImageUrlHorizontal = entity.getCoverImageUrlHorizontal();
        if (coverImageUrlHorizontal != null) {
            stmt.bindString(10, coverImageUrlHorizontal);
        }
 
        String albumImageUrl = entity.getAlbumImageUrl();
        if (albumImageUrl != null) {
            stmt.bindString(11, albumImageUrl);
        }
        stmt.bindLong(12, entity.getReadCount());
 
        String gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindString(13, gradeId);
        }
 
        String subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindString(14, subjectId);
        }
        stmt.bindLong(15, entity.getEnable() ? 1L: 0L);
        stmt.bindLong(16, entity.getVipFree() ? 1L: 0L);
        stmt.bindLong(17, entity.getProductionId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. A NULL _id becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Course readEntity(Cursor cursor, int offset) {
        // Builds a new Course with its arguments in column order. With offset 0, seriesId comes
        // from cursor column 3. When this entity's columns start at offset 5 in a joined row, it
        // comes from column 8.
        Course entity = new Course(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // courseId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // coverImageUrl
            cursor.getLong(offset + 3), // seriesId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // thirdPartyId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // courseType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // description
            cursor.getLong(offset + 7), // lastOpenTimestamp
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // coverImageUrlVertical
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // coverImageUrlHorizontal
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // albumImageUrl
            cursor.getInt(offset + 11), // readCount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // gradeId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // subjectId
            cursor.getShort(offset + 14) != 0, // enable
            cursor.getShort(offset + 15) != 0, // vipFree
            cursor.getLong(offset + 16) // productionId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Course entity, int offset) {
        // Refills an existing Course in place, column for column as in the constructing version,
        // so one object can be refreshed without making another.
        entity.setCourseId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCoverImageUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSeriesId(cursor.getLong(offset + 3));
        entity.setThirdPartyId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCourseType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLastOpenTimestamp(cursor.getLong(offset + 7));
        entity.setCoverImageUrlVertical(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCoverImageUrlHorizontal(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAlbumImageUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setReadCount(cursor.getInt(offset + 11));
        entity.setGradeId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSubjectId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setEnable(cursor.getShort(offset + 14) != 0);
        entity.setVipFree(cursor.getShort(offset + 15) != 0);
        entity.setProductionId(cursor.getLong(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Course entity, long rowId) {
        // The new rowid is the _id, because of the INTEGER PRIMARY KEY column. Copying it back
        // lets the same object be updated or deleted later.
        entity.setCourseId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Course entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getCourseId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Course entity) {
        // True once an id has been set, either by the caller or by updateKeyAfterInsert.
        return entity.getCourseId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Rows may be updated in place by key.
        return true;
    }
    
}
