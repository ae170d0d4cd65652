/* Stand-in for the CIBN terminal SDK (cn.braletor.terminalsdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.terminalsdk.base;

/**
 * Base of the terminal SDK; packageName names the SDK that uses it.
 */
public class CibnBase {

    public static String packageName = "";

    private static final CibnBase INSTANCE = new CibnBase();

    public static CibnBase getInstance() {
        return INSTANCE;
    }
}
