/*
 * One VIP right: its icon and name.
 */
package com.lanrafen.bean;

public class VipRights {
    private String iconUrl;
    private String rightsName;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getRightsName() {
        return rightsName;
    }
}
