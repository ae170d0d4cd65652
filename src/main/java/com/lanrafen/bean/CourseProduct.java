/*
 * A course sold as a product: the course, the production that buys it, and whether the current
 * user has bought it.
 */
package com.lanrafen.bean;

public class CourseProduct {
    private Course course;
    private Production production;
    private boolean bought;

    public Course getCourse() {
        return course;
    }

    public Production getProduction() {
        return production;
    }

    public boolean isBought() {
        return bought;
    }
}
