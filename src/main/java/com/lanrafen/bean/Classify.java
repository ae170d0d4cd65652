/*
 * A course classification; a first-level one holds its second-level children.
 */
package com.lanrafen.bean;

import java.util.List;

public class Classify {
    private String classifyId;
    private String name;
    /**
     * 是否热门
     */
    private boolean hot;
    private List<Classify> children;

    public String getClassifyId() {
        return classifyId;
    }

    public String getName() {
        return name;
    }

    public boolean isHot() {
        return hot;
    }

    public List<Classify> getChildren() {
        return children;
    }
}
