/* Stand-in for the DCloud uni-app SDK WeChat payment feature (io.dcloud.feature.payment.weixin, not served here): a plain callback Activity. */
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;

/** A WeChat callback screen with nothing to show: it closes at once. */
public class AbsWXPayCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
