// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): an ad request, built by its
// Builder; it carries nothing here.
package com.google.android.gms.ads;

public final class AdRequest {

    /** The code given to onAdFailedToLoad when a request does not fill. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
