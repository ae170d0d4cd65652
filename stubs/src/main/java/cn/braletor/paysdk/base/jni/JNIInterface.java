/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk.base.jni;

/**
 * Native side of the SDK (no native library here): the login it is given goes nowhere.
 */
public class JNIInterface {

    private static final JNIInterface INSTANCE = new JNIInterface();

    public static JNIInterface getInstance() {
        return INSTANCE;
    }

    public void userLoginSet2(String appId, long uid, String token, int tokenLength) {
    }
}
