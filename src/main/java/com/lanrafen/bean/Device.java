/*
 * This device's record: its id and the period in which ads are removed on it.
 */
package com.lanrafen.bean;

import java.util.Date;

public class Device {
    private String deviceId;
    /**
     * 去广告开始时间
     */
    private Date deleteAdDateBegin;
    /**
     * 去广告截止时间
     */
    private Date deleteAdDate;

    public Device(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Date getDeleteAdDateBegin() {
        return deleteAdDateBegin;
    }

    public Date getDeleteAdDate() {
        return deleteAdDate;
    }
}
