/* Stand-in for the Tencent Cloud SOE oral-evaluation Android SDK (not served here): only the members this app calls. */
package com.tencent.cloud.soe.auth;

/** Signs the request string of an evaluation connection. */
public abstract class AbsCredentialProvider {
    public abstract String getSignature(String source);
}
