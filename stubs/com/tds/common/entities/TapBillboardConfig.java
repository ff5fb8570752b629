package com.tds.common.entities;

/**
 * Stand-in for the TapTap SDK's announcement settings: holds what its builder takes.
 */
public class TapBillboardConfig {
    public String serverUrl;
    public String template;

    public static class Builder {
        private final TapBillboardConfig config = new TapBillboardConfig();

        public Builder withServerUrl(String serverUrl) {
            config.serverUrl = serverUrl;
            return this;
        }

        public Builder withTemplate(String template) {
            config.template = template;
            return this;
        }

        public TapBillboardConfig build() {
            return config;
        }
    }
}
