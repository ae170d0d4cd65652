/*
 * One idiom of assets/idiomList.json: its name, the video telling it and its place in the list.
 */
package com.lanrafen.ui.idiom;

public class Idiom {
    private long id;
    private String name;
    private String resUrl;
    private int sort;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getResUrl() {
        return resUrl;
    }

    public int getSort() {
        return sort;
    }
}
