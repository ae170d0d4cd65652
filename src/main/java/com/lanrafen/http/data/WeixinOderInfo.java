/*
 * A WeChat prepay order, field for field as PayReq takes it; "package" is a Java keyword, hence
 * packageX.
 */
package com.lanrafen.http.data;

import com.google.gson.annotations.SerializedName;

public class WeixinOderInfo {
    private String appId;
    private String partnerId;
    private String prepayId;
    @SerializedName("package")
    private String packageX;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
