package com.lanrafen.publisher.official.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

/**
 * 负责接收微信回调结果的activity
 */
public class WXEntryActivity extends AbsWXCallbackActivity {

}
