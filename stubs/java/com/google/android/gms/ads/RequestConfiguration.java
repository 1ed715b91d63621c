/* Stand-in for the Google Mobile Ads SDK, which no registry serves here: an ad that never loads. */
package com.google.android.gms.ads;

public final class RequestConfiguration {
    private RequestConfiguration() {
    }

    public static final class Builder {
        /** The tag has no effect: no ad is ever requested. */
        public Builder setTagForChildDirectedTreatment(int tagForChildDirectedTreatment) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
