/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk.base.jni;

/**
 * Answer of one SDK request, as the service's JSON text.
 */
public interface HttpResponseListener {

    void onSuccess(String result);

    void onError(String errorMsg);
}
