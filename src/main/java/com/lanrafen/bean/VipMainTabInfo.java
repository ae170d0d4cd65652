/*
 * Content of the VIP tab: card and rights images, the pay button text, the VIP production and
 * the books and courses VIP opens.
 */
package com.lanrafen.bean;

import java.util.List;

public class VipMainTabInfo {
    private String carView;
    private String rightView;
    private String payBtnText;
    private Production production;
    private List<Book> bookList;
    private List<Course> courseList;

    public String getCarView() {
        return carView;
    }

    public String getRightView() {
        return rightView;
    }

    public String getPayBtnText() {
        return payBtnText;
    }

    public Production getProduction() {
        return production;
    }

    public List<Book> getBookList() {
        return bookList;
    }

    public List<Course> getCourseList() {
        return courseList;
    }
}
