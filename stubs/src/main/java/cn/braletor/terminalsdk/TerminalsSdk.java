/* Stand-in for the CIBN terminal SDK (cn.braletor.terminalsdk, not served here; no CIBN service can be reached): only the members this app calls. */
package cn.braletor.terminalsdk;

import android.content.Context;

/**
 * Registers this device with CIBN's terminal service, which can't be reached here: init only keeps
 * the app's context and terminal app id.
 */
public class TerminalsSdk {

    private static final TerminalsSdk INSTANCE = new TerminalsSdk();

    private Context context;
    private String appId;

    public static TerminalsSdk getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }
}
