/*
 * One app entry: the latest version of this app (version code, description, download address) or
 * an entry of the "more apps" list (name, subtitle, icon, package name).
 */
package com.lanrafen.bean;

public class App {
    private String name;
    private String subTitle;
    private String iconUrl;
    private String packageName;
    private String downloadUrl;
    /**
     * 版本号，与本机的versionCode比较
     */
    private int versionCode;
    private String versionDescription;

    public String getName() {
        return name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionDescription() {
        return versionDescription;
    }
}
