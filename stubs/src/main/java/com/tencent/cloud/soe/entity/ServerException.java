/* Stand-in for the Tencent Cloud SOE oral-evaluation Android SDK (not served here): only the members this app calls. */
package com.tencent.cloud.soe.entity;

/** An error the evaluation service answered with. */
public class ServerException extends Exception {
    public ServerException(int code, String message) {
        super(message);
    }
}
