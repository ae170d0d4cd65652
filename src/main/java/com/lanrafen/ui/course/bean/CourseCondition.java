/*
 * One filter chip: the id sent to the server and the name shown.
 */
package com.lanrafen.ui.course.bean;

public class CourseCondition {
    private String id;
    private String name;

    public CourseCondition(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
