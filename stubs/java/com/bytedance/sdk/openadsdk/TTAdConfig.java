// Plain stand-in for the CSJ ad SDK's configuration (see TTAdSdk.java).
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    private String appId;
    private String appName;
    private String data;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String value) {
            config.appId = value;
            return this;
        }

        public Builder appName(String value) {
            config.appName = value;
            return this;
        }

        /** extra settings, such as the personalised-ads switch, as JSON */
        public Builder data(String value) {
            config.data = value;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
