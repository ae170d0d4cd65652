/*
 * A textbook. Its list fields are columns of BOOK (see BookDao); the lessons and pages come from
 * the book package's JSON only. Parcelable to pass it between screens; two books are equal when
 * their ids are.
 */
package com.lanrafen.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.util.ArrayList;
import java.util.List;

@Entity
public class Book implements Parcelable {
    /**
     * The text id is BOOK's primary key and the sole basis of equals and hashCode; a book saved to
     * the table needs a non-null id because OBJECT_ID is NOT NULL.
     */
    @Id
    private String objectId;
    private String name;
    private String coverImageUrl;
    /**
     * 年级学期，如"11"为一年级上册
     */
    private String gradeId;
    private String gradeName;
    private String subjectId;
    private String publisherId;
    /**
     * 搜索关联课程用的关键词
     */
    private String keyword;
    /**
     * 教材包（zip）下载地址
     */
    private String downUrl;
    private boolean hasVideo;
    /**
     * 关联课程
     */
    private long courseId;
    private String courseType;
    private long lastOpenTimestamp;
    /**
     * Lessons and pages are not columns of BOOK, so a book read by BookDao has both lists null;
     * this class has no setters for them.
     */
    @Transient
    private List<Lesson> lessonList;
    @Transient
    private List<Page> pageList;

    /**
     * Takes the 13 stored fields in BOOK's column order, the same order BookDao.readEntity and the
     * Parcel constructor pass them; both lists stay null.
     */
    public Book(String objectId, String name, String coverImageUrl, String gradeId, String gradeName,
                String subjectId, String publisherId, String keyword, String downUrl, boolean hasVideo,
                long courseId, String courseType, long lastOpenTimestamp) {
        this.objectId = objectId;
        this.name = name;
        this.coverImageUrl = coverImageUrl;
        this.gradeId = gradeId;
        this.gradeName = gradeName;
        this.subjectId = subjectId;
        this.publisherId = publisherId;
        this.keyword = keyword;
        this.downUrl = downUrl;
        this.hasVideo = hasVideo;
        this.courseId = courseId;
        this.courseType = courseType;
        this.lastOpenTimestamp = lastOpenTimestamp;
    }

    /**
     * No-argument form for code that fills a book through its setters; every field starts at null,
     * false or 0.
     */
    public Book() {
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public boolean getHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public long getLastOpenTimestamp() {
        return lastOpenTimestamp;
    }

    public void setLastOpenTimestamp(long lastOpenTimestamp) {
        this.lastOpenTimestamp = lastOpenTimestamp;
    }

    public List<Lesson> getLessonList() {
        return lessonList;
    }

    public List<Page> getPageList() {
        return pageList;
    }

    /**
     * Books match only by id: two books with null ids are equal only when they are the same
     * object, so unsaved books never merge in a set.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Book)) return false;
        return objectId != null && objectId.equals(((Book) o).objectId);
    }

    /**
     * Consistent with equals: equal books share an id and so a hash, and a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return objectId != null ? objectId.hashCode() : 0;
    }

    /**
     * Reads in exactly the order writeToParcel writes; Java evaluates the 13 constructor arguments
     * left to right, so each read lines up with its write, and each list follows behind its
     * presence byte.
     */
    protected Book(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readByte() != 0,
                in.readLong(), in.readString(), in.readLong());
        // A byte of 0 means the list was null and nothing follows; 1 means a list follows, so an
        // empty list comes back empty, not null.
        if (in.readByte() != 0) {
            lessonList = new ArrayList<>();
            in.readList(lessonList, Lesson.class.getClassLoader());
        }
        if (in.readByte() != 0) {
            // Pages are rebuilt with Page.CREATOR to match writeTypedList on the write side;
            // changing either call alone would misread the parcel.
            pageList = in.createTypedArrayList(Page.CREATOR);
        }
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor, or every
     * later value is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(objectId);
        dest.writeString(name);
        dest.writeString(coverImageUrl);
        dest.writeString(gradeId);
        dest.writeString(gradeName);
        dest.writeString(subjectId);
        dest.writeString(publisherId);
        dest.writeString(keyword);
        dest.writeString(downUrl);
        // hasVideo goes as one byte, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte((byte) (hasVideo ? 1 : 0));
        dest.writeLong(courseId);
        dest.writeString(courseType);
        dest.writeLong(lastOpenTimestamp);
        dest.writeByte((byte) (lessonList != null ? 1 : 0));
        if (lessonList != null) {
            // writeList stores each lesson as a typed value, read back by readList with Lesson's
            // class loader.
            dest.writeList(lessonList);
        }
        dest.writeByte((byte) (pageList != null ? 1 : 0));
        if (pageList != null) {
            dest.writeTypedList(pageList);
        }
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild books from a Parcel, for example from
     * Intent extras.
     */
    public static final Creator<Book> CREATOR = new Creator<Book>() {
        @Override
        public Book createFromParcel(Parcel in) {
            return new Book(in);
        }

        @Override
        public Book[] newArray(int size) {
            return new Book[size];
        }
    };
}
