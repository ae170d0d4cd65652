/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk.base.bean;

/**
 * Detail-authorisation answer; the stand-in never receives one (no CIBN service), so it has no fields.
 */
public class DetailAuthBean {
}
