/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk;

import cn.braletor.paysdk.base.jni.HttpResponseListener;

/**
 * Entry point of the pay SDK; hands each call to the SDK's client.
 */
public class CibnPaySdk {

    private static final CibnPaySdk INSTANCE = new CibnPaySdk();

    public static CibnPaySdk getInstance() {
        return INSTANCE;
    }

    /** Logs the app's CIBN user in with the uid and token the app's server issued. */
    public void setUidAndToken(long uid, String token, HttpResponseListener listener) {
        PaySdkClientImpl.getInstance().setUidAndToken(uid, token, listener);
    }
}
