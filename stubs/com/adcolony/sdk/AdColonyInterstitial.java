// Stand-in for the AdColony SDK (com.adcolony.sdk): a filled interstitial that can be shown once.
package com.adcolony.sdk;

import standin.AdScreen;

public final class AdColonyInterstitial {

    private final AdColonyInterstitialListener listener;
    private boolean expired = false;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the ad on the configured activity and uses it up: onOpened on showing, onClicked on a
     * click, onClosed on dismissal. Returns false, showing nothing, once the ad has expired.
     */
    public boolean show() {
        if (expired) {
            return false;
        }
        expired = true;
        AdScreen.show(AdColony.activity,
                () -> listener.onOpened(this),
                () -> listener.onClicked(this),
                () -> listener.onClosed(this));
        return true;
    }

    /** True once the ad has been shown. */
    public boolean isExpired() {
        return expired;
    }
}
