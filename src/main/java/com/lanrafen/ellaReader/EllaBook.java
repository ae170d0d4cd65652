/*
 * Holds one picture book's catalogue details as plain mutable fields, each read through a getter
 * and set through a matching setter. No method checks, converts or copies what it stores, so a
 * caller gets back exactly the values and references that were last set.
 */
package com.lanrafen.ellaReader;

import java.util.List;

/**
 * Until its setter runs, each text field and the preview list read as null, the ages and page
 * count as 0 and the score as 0.0. An unfilled book therefore reports an age range of 0 to 0
 * rather than signalling that the value is missing.
 */
public class EllaBook {
    // 操作型文案
    private String operatingCopywriter;
    // 绘本编号
    private String bookCode;
    // 绘本预览图片列表
    private List<String> previewList;
    // 作者
    private String author;
    // 语言
    private String language;
    // 出版社
    private String pressName;
    // 适合结束年龄
    private int bookEndAge;
    // 绘本名称
    private String bookName;
    // 总页数
    private int bookPages;
    // 封面 url
    private String coverUrl;
    // 拼音
    private String pinyin;
    // 绘本简介
    private String bookIntroduction;
    private String goodsState;
    // 视频介绍url
    private String videoUrl;
    // 获得的奖
    private String prizeName;
    //适合开始年龄
    private int bookStartAge;
    //评分
    private double bookScore;
    //国际标准书号
    private String isbn;

    public void setOperatingCopywriter(String operatingCopywriter) {
        this.operatingCopywriter = operatingCopywriter;
    }

    public void setBookCode(String bookCode) {
        this.bookCode = bookCode;
    }

    /**
     * Only the reference is kept, not a copy. Later changes to the caller's list show up through
     * getPreviewList, and null is stored as given.
     */
    public void setPreviewList(List<String> previewList) {
        this.previewList = previewList;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPressName(String pressName) {
        this.pressName = pressName;
    }

    /**
     * Nothing links this to bookStartAge or rejects negatives, so a start of 6 with an end of 3 is
     * stored unchanged.
     */
    public void setBookEndAge(int bookEndAge) {
        this.bookEndAge = bookEndAge;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    /**
     * Any int is accepted here, including 0 or a negative count.
     */
    public void setBookPages(int bookPages) {
        this.bookPages = bookPages;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setBookIntroduction(String bookIntroduction) {
        this.bookIntroduction = bookIntroduction;
    }

    public void setGoodsState(String goodsState) {
        this.goodsState = goodsState;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setBookStartAge(int bookStartAge) {
        this.bookStartAge = bookStartAge;
    }

    /**
     * Any double is stored as given, including NaN or values outside whatever scale the score
     * uses.
     */
    public void setBookScore(double bookScore) {
        this.bookScore = bookScore;
    }

    public String getOperatingCopywriter() {
        return operatingCopywriter;
    }

    public String getBookCode() {
        return bookCode;
    }

    /**
     * Returns the same list object that was set, so changing it here also changes this book's
     * list.
     */
    public List<String> getPreviewList() {
        return previewList;
    }

    public String getAuthor() {
        return author;
    }

    public String getLanguage() {
        return language;
    }

    public String getPressName() {
        return pressName;
    }

    public int getBookEndAge() {
        return bookEndAge;
    }

    public String getBookName() {
        return bookName;
    }

    public int getBookPages() {
        return bookPages;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getBookIntroduction() {
        return bookIntroduction;
    }

    public String getGoodsState() {
        return goodsState;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public int getBookStartAge() {
        return bookStartAge;
    }

    public double getBookScore() {
        return bookScore;
    }

    public String getIsbn() {
        return isbn;
    }
}
