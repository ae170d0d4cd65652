/*
 * A Huawei in-app payment order, field for field as PurchaseIntentWithPriceReq takes it.
 */
package com.lanrafen.http.data;

/**
 * The fields are read-only and handed over unchanged, so their names and types must match the
 * server's answer.
 */
public class HuaweiPayOrderInfo {
    private String productId;
    private String productName;
    /**
     * The amount is kept as a string, so the price is passed on exactly as the server wrote it,
     * with no floating-point rounding.
     */
    private String amount;
    private String currency;
    private String country;
    private int priceType;
    private int sdkChannel;
    private String serviceCatalog;
    private String developerLoad;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCountry() {
        return country;
    }

    public int getPriceType() {
        return priceType;
    }

    public int getSdkChannel() {
        return sdkChannel;
    }

    public String getServiceCatalog() {
        return serviceCatalog;
    }

    public String getDeveloperLoad() {
        return developerLoad;
    }
}
