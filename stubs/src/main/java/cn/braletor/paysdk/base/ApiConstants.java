/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk.base;

/**
 * Request paths of the CIBN user service (no CIBN service here, so none is set).
 */
public class ApiConstants {

    public static String userApiPath = "";
}
