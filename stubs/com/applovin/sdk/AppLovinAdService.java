// Stand-in for the AppLovin SDK (com.applovin.sdk): loads fill while the SDK is enabled.
package com.applovin.sdk;

import standin.AdScreen;

public class AppLovinAdService {

    /** The error code given to failedToReceiveAd when the SDK is not enabled. */
    public static final int NO_FILL = 204;

    private final AppLovinSdk sdk;

    AppLovinAdService(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    /** Posts adReceived with a new ad while the SDK is enabled, else failedToReceiveAd(NO_FILL). */
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        AdScreen.post(() -> {
            if (sdk.isEnabled()) {
                listener.adReceived(new AppLovinAd());
            } else {
                listener.failedToReceiveAd(NO_FILL);
            }
        });
    }
}
