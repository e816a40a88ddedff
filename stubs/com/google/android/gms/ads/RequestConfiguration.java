package com.google.android.gms.ads;

import java.util.List;

/**
 * Stand-in for Google Mobile Ads' RequestConfiguration (not served; no ad network here). No
 * request reaches an ad network, so it keeps none of its settings.
 */
public class RequestConfiguration {

    public RequestConfiguration(int childDirected, int underAgeOfConsent, String maxContentRating,
                                List<String> testDeviceIds) {
    }

    /** Builds a configuration; the test devices given are not kept either. */
    public static class Builder {

        public Builder setTestDeviceIds(List<String> ids) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(-1, -1, null, null);
        }
    }
}
