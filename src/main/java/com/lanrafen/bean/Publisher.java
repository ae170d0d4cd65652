/*
 * A textbook publisher, stored in PUBLISHER; a higher sort comes first. Its book list is only
 * in the server's answer.
 */
package com.lanrafen.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.util.List;

/**
 * greenDAO builds the PUBLISHER table from this class through PublisherDao. The three-argument
 * constructor is the one PublisherDao.readEntity calls, with the arguments in column order.
 */
@Entity
public class Publisher {
    /**
     * PUBLISHER_ID is TEXT PRIMARY KEY NOT NULL, so a publisher must have an id before it is
     * inserted. After an insert PublisherDao keeps this text id as the key, not the SQLite rowid.
     */
    @Id
    private String publisherId;
    /**
     * 简称
     */
    private String aliasName;
    private int sort;
    @Transient
    private List<Book> bookList;

    public Publisher(String publisherId, String aliasName, int sort) {
        this.publisherId = publisherId;
        this.aliasName = aliasName;
        this.sort = sort;
    }

    public Publisher() {
    }

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public List<Book> getBookList() {
        return bookList;
    }
}
