/*
 * The video last watched from a book and the page it was opened on; kept per book as JSON.
 */
package com.lanrafen.bean;

public class BookVideoHistory {
    private String bookId;
    private String videoId;
    private int pageIndex;

    public BookVideoHistory(String bookId, String videoId, int pageIndex) {
        this.bookId = bookId;
        this.videoId = videoId;
        this.pageIndex = pageIndex;
    }
}
