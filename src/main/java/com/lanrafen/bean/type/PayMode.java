/*
 * How an order is paid.
 */
package com.lanrafen.bean.type;

public enum PayMode {
    alipay, weixin, huawei
}
