/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk.base.config;

/**
 * Session values of the SDK: the logged-in CIBN user ("0" when none) and the app keys allowed to
 * play short clips (none here).
 */
public class PlayConfig {

    public static String cibnUserId = "0";

    public static String userToken = "";

    public static String clientId = "";

    public static String[] shortVideoKeys = {};
}
