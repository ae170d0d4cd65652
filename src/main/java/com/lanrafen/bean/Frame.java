/*
 * One readable region of a book page: where it lies on the page (fractions of the page's width
 * and height), its text and translation, and the clip of the page audio it plays. A copy of it
 * with a score and word scores is the recording cache of a lesson, stored in FRAME (see FrameDao
 * and LessonData).
 */
package com.lanrafen.bean;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;
import org.greenrobot.greendao.converter.PropertyConverter;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * Only the fields from id to textScores are stored; the page coordinates exist only in memory.
 * Being Serializable, a frame also serializes its textScores list, whose elements must then be
 * Serializable.
 */
@Entity
public class Frame implements Serializable {
    /**
     * Boxed so it can be null, unlike the primitive fields.
     */
    @Id
    private Long id;
    /**
     * 录音所属课文
     */
    private String lessonId;
    private String objectId;
    private String displayText;
    private String explainText;
    /**
     * mp3Name is kept alongside the url and path; getMp3Uri does not use it.
     */
    private String mp3Name;
    private String mp3url;
    /**
     * Path of a downloaded copy of the mp3; getMp3Uri prefers it over mp3url while the file
     * exists.
     */
    private String localMp3Path;
    /**
     * 音频片段起止（秒）
     */
    private double auStart;
    /**
     * Pairs with auStart; e.g. 3.5 and 6.0 give a 2.5 second clip.
     */
    private double auEnd;
    /**
     * Defaults to 0 for a frame that was never scored.
     */
    private int score;
    /**
     * Stored in one text column as JSON through TextScoresConverter.
     */
    @Convert(converter = TextScoresConverter.class, columnType = String.class)
    private List<TextScoresCache> textScores;
    /**
     * Transient to greenDAO, so after a database load all four coordinates are 0; this class has
     * no setters for them.
     */
    @Transient
    private double left;
    @Transient
    private double top;
    @Transient
    private double right;
    @Transient
    private double bottom;

    /**
     * Takes the 12 stored fields; the coordinates keep 0.
     */
    public Frame(Long id, String lessonId, String objectId, String displayText, String explainText,
                 String mp3Name, String mp3url, String localMp3Path, double auStart, double auEnd,
                 int score, List<TextScoresCache> textScores) {
        this.id = id;
        this.lessonId = lessonId;
        this.objectId = objectId;
        this.displayText = displayText;
        this.explainText = explainText;
        this.mp3Name = mp3Name;
        this.mp3url = mp3url;
        this.localMp3Path = localMp3Path;
        this.auStart = auStart;
        this.auEnd = auEnd;
        this.score = score;
        this.textScores = textScores;
    }

    /**
     * Empty form; every field starts at null or 0.
     */
    public Frame() {
    }

    /**
     * The downloaded mp3 when it is on disk, else the remote one.
     */
    public Uri getMp3Uri() {
        // Both checks are needed because a path can be set while the file is gone; e.g. after a
        // cleared cache the frame falls back to mp3url.
        if (!TextUtils.isEmpty(localMp3Path) && new File(localMp3Path).exists()) {
            return Uri.fromFile(new File(localMp3Path));
        }
        // Returns null when there is neither a usable local file nor a remote url, so callers must
        // handle a missing clip.
        return TextUtils.isEmpty(mp3url) ? null : Uri.parse(mp3url);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getExplainText() {
        return explainText;
    }

    public void setExplainText(String explainText) {
        this.explainText = explainText;
    }

    public String getMp3Name() {
        return mp3Name;
    }

    public void setMp3Name(String mp3Name) {
        this.mp3Name = mp3Name;
    }

    public String getMp3url() {
        return mp3url;
    }

    public void setMp3url(String mp3url) {
        this.mp3url = mp3url;
    }

    public String getLocalMp3Path() {
        return localMp3Path;
    }

    public void setLocalMp3Path(String localMp3Path) {
        this.localMp3Path = localMp3Path;
    }

    public double getAuStart() {
        return auStart;
    }

    public void setAuStart(double auStart) {
        this.auStart = auStart;
    }

    public double getAuEnd() {
        return auEnd;
    }

    public void setAuEnd(double auEnd) {
        this.auEnd = auEnd;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<TextScoresCache> getTextScores() {
        return textScores;
    }

    public void setTextScores(List<TextScoresCache> textScores) {
        this.textScores = textScores;
    }

    public double getLeft() {
        return left;
    }

    public double getTop() {
        return top;
    }

    public double getRight() {
        return right;
    }

    public double getBottom() {
        return bottom;
    }

    /**
     * Stores the word scores as JSON text.
     */
    public static class TextScoresConverter implements PropertyConverter<List<TextScoresCache>, String> {
        @Override
        public List<TextScoresCache> convertToEntityProperty(String databaseValue) {
            // Turns the stored JSON back into a list, using a TypeToken so Gson knows the elements
            // are TextScoresCache.
            return new Gson().fromJson(databaseValue, new TypeToken<List<TextScoresCache>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<TextScoresCache> entityProperty) {
            // Writes the whole list as one JSON array string.
            return new Gson().toJson(entityProperty);
        }
    }
}
