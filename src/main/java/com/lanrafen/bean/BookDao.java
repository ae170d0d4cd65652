/*
 * Maps Book objects to rows of the BOOK table for greenDAO, in the generated form of CourseDao:
 * Properties, createTable, bindValues and readEntity list the same columns in the same order.
 * Rows are textbooks from the book list; lessons and pages come from the book package and are not stored.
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
 * Book rows are keyed by the String objectId, hence the String key type.
 */
public class BookDao extends AbstractDao<Book, String> {

    /**
     * Table name used in the SQL built here.
     */
    public static final String TABLENAME = "BOOK";

    /**
     * Properties of entity Book.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 12 give each column's position in a row and are the cursor offsets in
         * readEntity; bind indices in bindValues are these plus one because SQLite binds from 1.
         * Only ObjectId has the primary-key flag set.
         */
        public final static Property ObjectId = new Property(0, String.class, "objectId", true, "OBJECT_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property CoverImageUrl = new Property(2, String.class, "coverImageUrl", false, "COVER_IMAGE_URL");
        public final static Property GradeId = new Property(3, String.class, "gradeId", false, "GRADE_ID");
        public final static Property GradeName = new Property(4, String.class, "gradeName", false, "GRADE_NAME");
        public final static Property SubjectId = new Property(5, String.class, "subjectId", false, "SUBJECT_ID");
        public final static Property PublisherId = new Property(6, String.class, "publisherId", false, "PUBLISHER_ID");
        public final static Property Keyword = new Property(7, String.class, "keyword", false, "KEYWORD");
        public final static Property DownUrl = new Property(8, String.class, "downUrl", false, "DOWN_URL");
        /**
         * Boolean and long fields map to INTEGER columns declared NOT NULL, since Java primitives
         * cannot be null.
         */
        public final static Property HasVideo = new Property(9, boolean.class, "hasVideo", false, "HAS_VIDEO");
        public final static Property CourseId = new Property(10, long.class, "courseId", false, "COURSE_ID");
        public final static Property CourseType = new Property(11, String.class, "courseType", false, "COURSE_TYPE");
        public final static Property LastOpenTimestamp = new Property(12, long.class, "lastOpenTimestamp", false, "LAST_OPEN_TIMESTAMP");
    }

    /**
     * Session-less form; the config alone supplies the table and its columns.
     */
    public BookDao(DaoConfig config) {
        super(config);
    }

    /**
     * Form used when the DAO is created as part of a DaoSession.
     */
    public BookDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing on an existing table, so it can run on every
        // start without error; columns are listed in Properties order.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK\" (" +
                "\"OBJECT_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: objectId
                "\"NAME\" TEXT," + // 1: name
                "\"COVER_IMAGE_URL\" TEXT," + // 2: coverImageUrl
                "\"GRADE_ID\" TEXT," + // 3: gradeId
                "\"GRADE_NAME\" TEXT," + // 4: gradeName
                "\"SUBJECT_ID\" TEXT," + // 5: subjectId
                "\"PUBLISHER_ID\" TEXT," + // 6: publisherId
                "\"KEYWORD\" TEXT," + // 7: keyword
                "\"DOWN_URL\" TEXT," + // 8: downUrl
                "\"HAS_VIDEO\" INTEGER NOT NULL ," + // 9: hasVideo
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 10: courseId
                "\"COURSE_TYPE\" TEXT," + // 11: courseType
                "\"LAST_OPEN_TIMESTAMP\" INTEGER NOT NULL );"); // 12: lastOpenTimestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping loses every stored book; ifExists avoids an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Book entity) {
        // Clearing first matters because null fields are skipped, not bound: without it a reused
        // statement would keep the previous book's value in that slot instead of NULL.
        stmt.clearBindings();

        String objectId = entity.getObjectId();
        if (objectId != null) {
            // A null objectId leaves slot 1 NULL, and the NOT NULL primary key then makes an
            // insert fail.
            stmt.bindString(1, objectId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String coverImageUrl = entity.getCoverImageUrl();
        if (coverImageUrl != null) {
            stmt.bindString(3, coverImageUrl);
        }

        String gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindString(4, gradeId);
        }

        String gradeName = entity.getGradeName();
        if (gradeName != null) {
            stmt.bindString(5, gradeName);
        }

        String subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindString(6, subjectId);
        }

        String publisherId = entity.getPublisherId();
        if (publisherId != null) {
            stmt.bindString(7, publisherId);
        }

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(8, keyword);
        }

        String downUrl = entity.getDownUrl();
        if (downUrl != null) {
            stmt.bindString(9, downUrl);
        }
        // hasVideo is stored as 1 or 0, e.g. true gives 1; readEntity turns any non-zero value
        // back into true.
        stmt.bindLong(10, entity.getHasVideo() ? 1L: 0L);
        // Primitive fields are always bound, so a course id of 0 is stored as 0, not NULL.
        stmt.bindLong(11, entity.getCourseId());

        String courseType = entity.getCourseType();
        if (courseType != null) {
            stmt.bindString(12, courseType);
        }
        // Slot 13 is the last of the 13 columns; a new column needs a new slot here, in the other
        // bindValues, in createTable and in both readEntity methods.
        stmt.bindLong(13, entity.getLastOpenTimestamp());
    }

    /**
     * Same binding as the DatabaseStatement form, for the plain SQLiteStatement path; the two must
     * stay identical column for column.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Book entity) {
        stmt.clearBindings();

        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(1, objectId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String coverImageUrl = entity.getCoverImageUrl();
        if (coverImageUrl != null) {
            stmt.bindString(3, coverImageUrl);
        }

        String gradeId = entity.getGradeId();
        if (gradeId != null) {
            stmt.bindString(4, gradeId);
        }

        String gradeName = entity.getGradeName();
        if (gradeName != null) {
            stmt.bindString(5, gradeName);
        }

        String subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindString(6, subjectId);
        }

        String publisherId = entity.getPublisherId();
        if (publisherId != null) {
            stmt.bindString(7, publisherId);
        }

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(8, keyword);
        }

        String downUrl = entity.getDownUrl();
        if (downUrl != null) {
            stmt.bindString(9, downUrl);
        }
        stmt.bindLong(10, entity.getHasVideo() ? 1L: 0L);
        stmt.bindLong(11, entity.getCourseId());

        String courseType = entity.getCourseType();
        if (courseType != null) {
            stmt.bindString(12, courseType);
        }
        stmt.bindLong(13, entity.getLastOpenTimestamp());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 of the row starting at offset; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Book readEntity(Cursor cursor, int offset) {
        // Offset is where this entity's columns begin in the cursor row, 0 for a plain query; each
        // NULL text column becomes null, while primitive columns are read directly because NOT
        // NULL guarantees a value.
        Book entity = new Book(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // objectId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // coverImageUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gradeId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // gradeName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // subjectId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // publisherId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // keyword
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // downUrl
            cursor.getShort(offset + 9) != 0, // hasVideo
            cursor.getLong(offset + 10), // courseId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // courseType
            cursor.getLong(offset + 12) // lastOpenTimestamp
        );
        return entity;
    }

    /**
     * Refills an existing Book in place from the row, overwriting every stored field with the same
     * column mapping as the other readEntity; the lesson and page lists are left as they were.
     */
    @Override
    public void readEntity(Cursor cursor, Book entity, int offset) {
        entity.setObjectId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCoverImageUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGradeId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGradeName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSubjectId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPublisherId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setKeyword(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDownUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHasVideo(cursor.getShort(offset + 9) != 0);
        entity.setCourseId(cursor.getLong(offset + 10));
        entity.setCourseType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLastOpenTimestamp(cursor.getLong(offset + 12));
     }

    /**
     * The rowId argument is ignored, so after an insert a book keeps the id it already carried.
     */
    @Override
    protected final String updateKeyAfterInsert(Book entity, long rowId) {
        // The key is the text id, not the rowid.
        return entity.getObjectId();
    }

    /**
     * Returns null both for a null entity and for a book without an id.
     */
    @Override
    public String getKey(Book entity) {
        if(entity != null) {
            return entity.getObjectId();
        } else {
            return null;
        }
    }

    /**
     * A book counts as having a key only when objectId is non-null; an empty string still counts.
     */
    @Override
    public boolean hasKey(Book entity) {
        return entity.getObjectId() != null;
    }

    /**
     * True lets greenDAO update stored rows from existing Book objects and refresh them in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
