/* Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk, not served here): only the members this app calls. The SDK starts, but no ad is ever filled. */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    private TTAdConfig() {
    }

    /** The app id and name are not kept: no ad service is asked here. */
    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
