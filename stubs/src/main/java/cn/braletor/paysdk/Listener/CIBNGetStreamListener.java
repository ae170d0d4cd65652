/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk.Listener;

/**
 * Stream-request listener of CIBNVideoView; the app only passes it through, none of its callbacks is used.
 */
public interface CIBNGetStreamListener {
}
