/*
 * Course types as the server names them (Course.getCourseType()).
 */
package com.lanrafen.bean.type;

public enum CourseType {
    cibn_video, tbook, liyue, tbook_product
}
