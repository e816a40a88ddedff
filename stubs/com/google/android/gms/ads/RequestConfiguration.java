package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Google Mobile Ads' RequestConfiguration (not served; no ad network here). */
public class RequestConfiguration {

    private final int childDirected;
    private final int underAgeOfConsent;
    private final String maxContentRating;
    private final List<String> testDeviceIds;

    public RequestConfiguration(int childDirected, int underAgeOfConsent, String maxContentRating,
                                List<String> testDeviceIds) {
        this.childDirected = childDirected;
        this.underAgeOfConsent = underAgeOfConsent;
        this.maxContentRating = maxContentRating;
        this.testDeviceIds = testDeviceIds == null ? new ArrayList<>() : new ArrayList<>(testDeviceIds);
    }

    /** Builds a configuration with the test devices given and every other setting unspecified. */
    public static class Builder {
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> ids) {
            testDeviceIds.clear();
            if (ids != null) {
                testDeviceIds.addAll(ids);
            }
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(-1, -1, null, testDeviceIds);
        }
    }
}
