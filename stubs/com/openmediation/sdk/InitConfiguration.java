// Stand-in for the OpenMediation ad SDK (not served here): no ad network is reached.
package com.openmediation.sdk;

import java.util.Arrays;
import java.util.List;

public class InitConfiguration {
    final String appKey;
    final boolean logEnable;
    final List<OmAds.AD_TYPE> preloadAdTypes;

    private InitConfiguration(Builder builder) {
        appKey = builder.appKey;
        logEnable = builder.logEnable;
        preloadAdTypes = Arrays.asList(builder.preloadAdTypes);
    }

    public static class Builder {
        private String appKey;
        private boolean logEnable;
        private OmAds.AD_TYPE[] preloadAdTypes = {};

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder logEnable(boolean logEnable) {
            this.logEnable = logEnable;
            return this;
        }

        public Builder preloadAdTypes(OmAds.AD_TYPE... preloadAdTypes) {
            this.preloadAdTypes = preloadAdTypes;
            return this;
        }

        public InitConfiguration build() {
            return new InitConfiguration(this);
        }
    }
}
