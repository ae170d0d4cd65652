/*
 * Maps Frame objects to rows of the FRAME table for greenDAO, in the generated form of CourseDao:
 * Properties, createTable, bindValues and readEntity list the same columns in the same order.
 * Rows are recorded frames (frame caches) of a lesson, keyed by lessonId; the word scores are kept as JSON text.
 */
package com.lanrafen.bean;

import java.util.List;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Long key, because _id is INTEGER PRIMARY KEY, the SQLite rowid.
 */
public class FrameDao extends AbstractDao<Frame, Long> {

    public static final String TABLENAME = "FRAME";

    /**
     * Properties of entity Frame.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 11 must match the cursor offsets in readEntity, the column order in
         * createTable and the bind indexes (ordinal + 1) in bindValues. For example, TextScores at
         * ordinal 11 binds at index 12.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LessonId = new Property(1, String.class, "lessonId", false, "LESSON_ID");
        public final static Property ObjectId = new Property(2, String.class, "objectId", false, "OBJECT_ID");
        public final static Property DisplayText = new Property(3, String.class, "displayText", false, "DISPLAY_TEXT");
        public final static Property ExplainText = new Property(4, String.class, "explainText", false, "EXPLAIN_TEXT");
        public final static Property Mp3Name = new Property(5, String.class, "mp3Name", false, "MP3_NAME");
        public final static Property Mp3url = new Property(6, String.class, "mp3url", false, "MP3URL");
        public final static Property LocalMp3Path = new Property(7, String.class, "localMp3Path", false, "LOCAL_MP3_PATH");
        /**
         * AuStart and AuEnd are doubles stored in REAL NOT NULL columns, so they are always bound
         * and read without a null check.
         */
        public final static Property AuStart = new Property(8, double.class, "auStart", false, "AU_START");
        public final static Property AuEnd = new Property(9, double.class, "auEnd", false, "AU_END");
        public final static Property Score = new Property(10, int.class, "score", false, "SCORE");
        /**
         * The column holds text, but the entity field is a List<TextScoresCache>. Every write and
         * read passes through textScoresConverter.
         */
        public final static Property TextScores = new Property(11, String.class, "textScores", false, "TEXT_SCORES");
    }

    /**
     * One converter per DAO, shared by both bindValues and both readEntity methods, so the
     * list-to-text and text-to-list directions stay consistent.
     */
    private final Frame.TextScoresConverter textScoresConverter = new Frame.TextScoresConverter();

    public FrameDao(DaoConfig config) {
        super(config);
    }

    public FrameDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only AU_START, AU_END and SCORE are NOT NULL. Every other column accepts NULL, which
        // readEntity turns back into null.
        db.execSQL("CREATE TABLE " + constraint + "\"FRAME\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LESSON_ID\" TEXT," + // 1: lessonId
                "\"OBJECT_ID\" TEXT," + // 2: objectId
                "\"DISPLAY_TEXT\" TEXT," + // 3: displayText
                "\"EXPLAIN_TEXT\" TEXT," + // 4: explainText
                "\"MP3_NAME\" TEXT," + // 5: mp3Name
                "\"MP3URL\" TEXT," + // 6: mp3url
                "\"LOCAL_MP3_PATH\" TEXT," + // 7: localMp3Path
                "\"AU_START\" REAL NOT NULL ," + // 8: auStart
                "\"AU_END\" REAL NOT NULL ," + // 9: auEnd
                "\"SCORE\" INTEGER NOT NULL ," + // 10: score
                "\"TEXT_SCORES\" TEXT);"); // 11: textScores
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the SQL fails when the FRAME table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRAME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Frame entity) {
        // The statement may be reused, and each null field below skips its bind. Clearing first
        // makes such a slot NULL instead of keeping the previous frame's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns a new rowid, which
        // updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each nullable text field is bound only when set. A null leaves its slot NULL, and
        // readEntity restores it as null.
        String lessonId = entity.getLessonId();
        if (lessonId != null) {
            stmt.bindString(2, lessonId);
        }

        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(3, objectId);
        }

        String displayText = entity.getDisplayText();
        if (displayText != null) {
            stmt.bindString(4, displayText);
        }

        String explainText = entity.getExplainText();
        if (explainText != null) {
            stmt.bindString(5, explainText);
        }

        String mp3Name = entity.getMp3Name();
        if (mp3Name != null) {
            stmt.bindString(6, mp3Name);
        }

        String mp3url = entity.getMp3url();
        if (mp3url != null) {
            stmt.bindString(7, mp3url);
        }

        String localMp3Path = entity.getLocalMp3Path();
        if (localMp3Path != null) {
            stmt.bindString(8, localMp3Path);
        }
        // These three are primitives whose columns are NOT NULL, so they are always bound. A frame
        // never given times stores 0.0 for both.
        stmt.bindDouble(9, entity.getAuStart());
        stmt.bindDouble(10, entity.getAuEnd());
        stmt.bindLong(11, entity.getScore());

        List<TextScoresCache> textScores = entity.getTextScores();
        // Only a null list is stored as NULL. Even an empty list is passed to the converter and
        // saved as whatever text it returns.
        if (textScores != null) {
            stmt.bindString(12, textScoresConverter.convertToDatabaseValue(textScores));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Frame entity) {
        // The SQLiteStatement twin of the method above. Both must bind the same fields at the same
        // indexes.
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

        String displayText = entity.getDisplayText();
        if (displayText != null) {
            stmt.bindString(4, displayText);
        }

        String explainText = entity.getExplainText();
        if (explainText != null) {
            stmt.bindString(5, explainText);
        }

        String mp3Name = entity.getMp3Name();
        if (mp3Name != null) {
            stmt.bindString(6, mp3Name);
        }

        String mp3url = entity.getMp3url();
        if (mp3url != null) {
            stmt.bindString(7, mp3url);
        }

        String localMp3Path = entity.getLocalMp3Path();
        if (localMp3Path != null) {
            stmt.bindString(8, localMp3Path);
        }
        stmt.bindDouble(9, entity.getAuStart());
        stmt.bindDouble(10, entity.getAuEnd());
        stmt.bindLong(11, entity.getScore());

        List<TextScoresCache> textScores = entity.getTextScores();
        if (textScores != null) {
            stmt.bindString(12, textScoresConverter.convertToDatabaseValue(textScores));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only column offset + 0 is read, so a cursor that starts the entity at offset 3 yields
        // the key from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Frame readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 11. The converter is called only when TEXT_SCORES is
        // not NULL, so a NULL column gives a null list rather than a converted empty one.
        Frame entity = new Frame(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lessonId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // objectId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // displayText
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // explainText
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mp3Name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mp3url
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // localMp3Path
            cursor.getDouble(offset + 8), // auStart
            cursor.getDouble(offset + 9), // auEnd
            cursor.getInt(offset + 10), // score
            cursor.isNull(offset + 11) ? null : textScoresConverter.convertToEntityProperty(cursor.getString(offset + 11)) // textScores
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Frame entity, int offset) {
        // Refills an existing Frame in place, with the same offsets and the same null handling as
        // the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLessonId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setObjectId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDisplayText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExplainText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMp3Name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMp3url(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLocalMp3Path(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAuStart(cursor.getDouble(offset + 8));
        entity.setAuEnd(cursor.getDouble(offset + 9));
        entity.setScore(cursor.getInt(offset + 10));
        entity.setTextScores(cursor.isNull(offset + 11) ? null : textScoresConverter.convertToEntityProperty(cursor.getString(offset + 11)));
     }

    @Override
    protected final Long updateKeyAfterInsert(Frame entity, long rowId) {
        // Writes the SQLite rowid into the entity. Since _id is the rowid, this is the primary key
        // later updates and deletes use.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Frame entity) {
        // Null-safe: a null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Frame entity) {
        // False until an insert has set the id or the caller has set it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO write the generated key back into the entity after insert.
        return true;
    }

}
