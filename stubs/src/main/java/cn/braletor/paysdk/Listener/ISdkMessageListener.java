/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk.Listener;

/**
 * Told the status of a payment that the SDK's pay page reports by broadcast.
 */
public interface ISdkMessageListener {

    void payComplete(String status);
}
