/*
 * A signed Alipay order string, as given to PayTask.payV2.
 */
package com.lanrafen.http.data;

public class AlipayOderInfo {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}
