/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk.base.jni;

/**
 * Answer of one SDK request, already parsed into its bean.
 */
public interface SimpleHttpResponseListener<T> {

    void onSuccess(T result);

    void onError(String errorMsg);
}
