/*
 * The picture book tab: search hint keyword, banners and titled groups of recommended books.
 */
package com.lanrafen.http.data;

import com.lanrafen.bean.Banner;
import com.lanrafen.ellaReader.EllaBook;

import java.util.List;

/**
 * There are no setters; the fields are filled when the answer is parsed, and any field the server
 * leaves out stays null.
 */
public class EllaHome {
    private String keyword;
    private List<Banner> bannerList;
    /**
     * The groups are kept in the order the server sends them, each with its title and books.
     */
    private List<ClassifyDTO> recommend;

    public String getKeyword() {
        return keyword;
    }

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public List<ClassifyDTO> getRecommend() {
        return recommend;
    }

    public static class ClassifyDTO {
        private String title;
        private List<EllaBook> bookList;

        public String getTitle() {
            return title;
        }

        public List<EllaBook> getBookList() {
            return bookList;
        }
    }
}
