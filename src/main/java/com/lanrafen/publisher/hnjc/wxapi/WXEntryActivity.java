/*
 * Declares an activity whose behavior comes entirely from WXCallbackActivity.
 */
package com.lanrafen.publisher.hnjc.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
