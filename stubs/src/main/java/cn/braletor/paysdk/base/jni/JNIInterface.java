/* Stand-in for the CIBN pay/player SDK (cn.braletor.paysdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.paysdk.base.jni;

/**
 * Native side of the SDK (no native library here): keeps the login it is given.
 */
public class JNIInterface {

    private static final JNIInterface INSTANCE = new JNIInterface();

    private String appId;
    private long uid;
    private String token;

    public static JNIInterface getInstance() {
        return INSTANCE;
    }

    public synchronized void userLoginSet2(String appId, long uid, String token, int tokenLength) {
        this.appId = appId;
        this.uid = uid;
        this.token = token.substring(0, tokenLength);
    }
}
