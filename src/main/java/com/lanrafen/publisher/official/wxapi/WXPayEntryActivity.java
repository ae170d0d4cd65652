package com.lanrafen.publisher.official.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

/**
 * 负责接收微信支付回调结果的activity
 */
public class WXPayEntryActivity extends AbsWXPayCallbackActivity {

}
