/* Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk, not served here): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.player.service;

public class XmPlayerException extends Exception {
    private final int what;

    public XmPlayerException(int what, String message) {
        super(message);
        this.what = what;
    }
}
