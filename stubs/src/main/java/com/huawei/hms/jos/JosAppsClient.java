/* Stand-in for the Huawei HMS Core JOS / app update SDK (not served here): only the members this app calls. Init works; the update check finds no update. */
package com.huawei.hms.jos;

public class JosAppsClient {
    /** Nothing needs setting up here. */
    public void init() {
    }
}
