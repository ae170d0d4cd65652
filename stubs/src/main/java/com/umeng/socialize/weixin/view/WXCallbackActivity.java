/* Stand-in for the Umeng Share SDK (com.umeng.socialize, not served here): only the members this app calls. Sharing to other apps is not available here, so a share reports an error. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/** The WeChat callback screen: no share is ever sent from here, so it closes at once. */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
