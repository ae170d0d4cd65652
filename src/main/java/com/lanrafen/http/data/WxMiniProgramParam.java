/*
 * A WeChat mini program to open: its original id and the page path.
 */
package com.lanrafen.http.data;

public class WxMiniProgramParam {
    private String userName;
    private String path;

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }
}
