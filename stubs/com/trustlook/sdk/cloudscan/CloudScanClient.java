package com.trustlook.sdk.cloudscan;

import android.content.Context;

import com.trustlook.sdk.data.Region;

/**
 * Stands in for the Trustlook cloud virus-scan SDK's client (com.trustlook.sdk), a service that can't be had:
 * a plain client built from its settings; it scans nothing.
 */
public final class CloudScanClient {

    private final Context context;
    private final Region region;
    private final int connectionTimeout;
    private final int socketTimeout;

    private CloudScanClient(Builder builder) {
        context = builder.context;
        region = builder.region;
        connectionTimeout = builder.connectionTimeout;
        socketTimeout = builder.socketTimeout;
    }

    /** Collects the client's settings. */
    public static final class Builder {
        private final Context context;
        private Region region = Region.INTL;
        private int connectionTimeout;
        private int socketTimeout;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setRegion(Region region) {
            this.region = region;
            return this;
        }

        public Builder setConnectionTimeout(int millis) {
            connectionTimeout = millis;
            return this;
        }

        public Builder setSocketTimeout(int millis) {
            socketTimeout = millis;
            return this;
        }

        public CloudScanClient build() {
            return new CloudScanClient(this);
        }
    }
}
