/*
 * A school grade: id and name. The "all grades" entry has an empty id, which matches every
 * grade where ids are compared by prefix.
 */
package com.lanrafen.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Grade {
    private String id;
    private String name;

    public Grade(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * 全部年级
     */
    public static Grade getAllGrade() {
        return new Grade("", "全部");
    }

    /**
     * "全部" followed by grade one to grade nine.
     */
    public static List<Grade> getAllList() {
        List<Grade> list = new ArrayList<>();
        list.add(getAllGrade());
        list.addAll(Arrays.asList(
                new Grade("1", "一年级"),
                new Grade("2", "二年级"),
                new Grade("3", "三年级"),
                new Grade("4", "四年级"),
                new Grade("5", "五年级"),
                new Grade("6", "六年级"),
                new Grade("7", "初一"),
                new Grade("8", "初二"),
                new Grade("9", "初三")));
        return list;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
