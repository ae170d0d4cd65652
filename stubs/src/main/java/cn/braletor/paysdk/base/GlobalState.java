/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk.base;

import android.content.Context;

import cn.braletor.paysdk.base.jni.HttpRequest;
import cn.braletor.paysdk.base.jni.HttpResponseListener;

/**
 * SDK-wide state: the app's context and id, the CIBN service addresses (none here) and the
 * session key, which stays empty until a session is granted.
 */
public class GlobalState {

    public static Context appContext;
    public static String appId = "";
    public static String appKey = "";
    public static String proxyAddress = "";
    public static String sessionKey = "";
    /** Id of the last request, passed along with player errors. */
    public static String tid = "";

    public static String baseUrl = "";
    public static String liveStatusPath = "";
    public static String orderBaseUrl = "";
    public static String sdkPayBaseUrl = "";
    public static String sdkPayPath = "";
    public static String cibnPayPath = "";
    public static String payBackgroundUrl = "";

    private static final GlobalState INSTANCE = new GlobalState();

    public static GlobalState getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        appContext = context.getApplicationContext();
        GlobalState.appId = appId;
        appKey = appId;
    }

    public void setProxyAddress(String ip) {
        proxyAddress = ip;
    }

    /**
     * Asks the service for a session; the key is kept only when one is granted.
     */
    public void ensureSession(final HttpResponseListener listener) {
        HttpRequest.getInstance().excute("getSession", baseUrl, new HttpResponseListener() {
            @Override
            public void onSuccess(String result) {
                sessionKey = result;
                if (listener != null) listener.onSuccess(result);
            }

            @Override
            public void onError(String errorMsg) {
                if (listener != null) listener.onError(errorMsg);
            }
        });
    }
}
