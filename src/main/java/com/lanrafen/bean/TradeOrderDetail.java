/*
 * One paid order of the user's order list.
 */
package com.lanrafen.bean;

import java.util.Date;

/**
 * Only getters are exposed; nothing in this class sets its fields.
 */
public class TradeOrderDetail {
    private String tradeNo;
    /**
     * 支付平台的交易号
     */
    private String payPlatformTradeNo;
    /**
     * The amount is held as a String, not a number, so it must be parsed before any arithmetic.
     */
    private String realAmount;
    /**
     * Date is mutable, and getPayTime returns this same object, not a copy.
     */
    private Date payTime;
    private String productionName;
    private String payMode;
    private String coverImageUrl;

    public String getTradeNo() {
        return tradeNo;
    }

    public String getPayPlatformTradeNo() {
        return payPlatformTradeNo;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public Date getPayTime() {
        return payTime;
    }

    public String getProductionName() {
        return productionName;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }
}
