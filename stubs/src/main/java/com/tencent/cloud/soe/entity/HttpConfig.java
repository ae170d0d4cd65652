/* Stand-in for the Tencent Cloud SOE oral-evaluation Android SDK (not served here): only the members this app calls. */
package com.tencent.cloud.soe.entity;

/**
 * Connect, read and write timeouts in milliseconds. The evaluation service is answered locally
 * here (see TaskManager), so nothing reads them.
 */
public class HttpConfig {

    public HttpConfig(int connectTimeout, int readTimeout, int writeTimeout) {
    }
}
