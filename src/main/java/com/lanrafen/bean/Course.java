/*
 * A course (videos of one subject or series). Its 17 columns are those of CourseDao; the video
 * list, favourite flag, free flag and price come only with the server's answer. The item type
 * picks the row layout of CoursePullUpMoreAdapter from the course type.
 */
package com.lanrafen.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanrafen.bean.type.CourseType;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.util.List;

/**
 * greenDAO maps the non-transient fields to table columns; the transient ones below exist only in
 * memory.
 */
@Entity
public class Course implements MultiItemEntity {
    /**
     * Boxed so it can be null, unlike the primitive fields below, which always hold a value.
     */
    @Id
    private Long courseId;
    private String name;
    private String coverImageUrl;
    private long seriesId;
    private String thirdPartyId;
    /**
     * Kept as text and compared against CourseType names in getItemType.
     */
    private String courseType;
    private String description;
    private long lastOpenTimestamp;
    /**
     * The vertical and horizontal covers sit beside coverImageUrl as separate columns; none falls
     * back to another here.
     */
    private String coverImageUrlVertical;
    private String coverImageUrlHorizontal;
    private String albumImageUrl;
    private int readCount;
    private String gradeId;
    private String subjectId;
    private boolean enable;
    /**
     * vipFree is a stored column, separate from the transient free flag below; the two are set
     * independently.
     */
    private boolean vipFree;
    private long productionId;
    /**
     * Because these four are transient, a course loaded from the database has videoList and price
     * null and both flags false until something sets them.
     */
    @Transient
    private List<Video> videoList;
    @Transient
    private boolean favorite;
    /**
     * 是否免费
     */
    @Transient
    private boolean free;
    /**
     * Kept as a String; nothing here parses or formats it.
     */
    @Transient
    private String price;

    /**
     * Takes the 17 stored fields in column order; the four transient fields keep their defaults,
     * so this form alone never yields a favourite, free or priced course.
     */
    public Course(Long courseId, String name, String coverImageUrl, long seriesId,
                  String thirdPartyId, String courseType, String description,
                  long lastOpenTimestamp, String coverImageUrlVertical,
                  String coverImageUrlHorizontal, String albumImageUrl, int readCount,
                  String gradeId, String subjectId, boolean enable, boolean vipFree,
                  long productionId) {
        this.courseId = courseId;
        this.name = name;
        this.coverImageUrl = coverImageUrl;
        this.seriesId = seriesId;
        this.thirdPartyId = thirdPartyId;
        this.courseType = courseType;
        this.description = description;
        this.lastOpenTimestamp = lastOpenTimestamp;
        this.coverImageUrlVertical = coverImageUrlVertical;
        this.coverImageUrlHorizontal = coverImageUrlHorizontal;
        this.albumImageUrl = albumImageUrl;
        this.readCount = readCount;
        this.gradeId = gradeId;
        this.subjectId = subjectId;
        this.enable = enable;
        this.vipFree = vipFree;
        this.productionId = productionId;
    }

    /**
     * Empty form for code that fills a course through setters; courseId starts null.
     */
    public Course() {
    }

    /**
     * May return null, so unboxing it into a long throws NullPointerException.
     */
    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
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

    public long getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(long seriesId) {
        this.seriesId = seriesId;
    }

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getLastOpenTimestamp() {
        return lastOpenTimestamp;
    }

    public void setLastOpenTimestamp(long lastOpenTimestamp) {
        this.lastOpenTimestamp = lastOpenTimestamp;
    }

    public String getCoverImageUrlVertical() {
        return coverImageUrlVertical;
    }

    public void setCoverImageUrlVertical(String coverImageUrlVertical) {
        this.coverImageUrlVertical = coverImageUrlVertical;
    }

    public String getCoverImageUrlHorizontal() {
        return coverImageUrlHorizontal;
    }

    public void setCoverImageUrlHorizontal(String coverImageUrlHorizontal) {
        this.coverImageUrlHorizontal = coverImageUrlHorizontal;
    }

    public String getAlbumImageUrl() {
        return albumImageUrl;
    }

    public void setAlbumImageUrl(String albumImageUrl) {
        this.albumImageUrl = albumImageUrl;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean getVipFree() {
        return vipFree;
    }

    public void setVipFree(boolean vipFree) {
        this.vipFree = vipFree;
    }

    public long getProductionId() {
        return productionId;
    }

    public void setProductionId(long productionId) {
        this.productionId = productionId;
    }

    /**
     * This class has no setter for the video list; it is null unless filled from outside.
     */
    public List<Video> getVideoList() {
        return videoList;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Changing it alters only this object; nothing is written to the database.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isFree() {
        return free;
    }

    /**
     * May be null, e.g. for a course read from the database.
     */
    public String getPrice() {
        return price;
    }

    /**
     * 1: tbook, 2: cibn_video, 3: tbook_product (CoursePullUpMoreAdapter's view types); other
     * course types use the tbook row.
     */
    @Override
    public int getItemType() {
        // Compared against the enum names, so courseType must match exactly, case included; e.g.
        // "cibn_video" gives 2.
        if (CourseType.cibn_video.name().equals(courseType)) {
            return 2;
        }
        if (CourseType.tbook_product.name().equals(courseType)) {
            return 3;
        }
        // Anything else, null included, falls through to 1: "tbook" and an unknown type both give
        // 1, since an enum name never equals null.
        return 1;
    }
}
