// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): an interstitial that fills for
// a valid placement id and shows as a full-screen dialog.
package com.facebook.ads;

import android.content.Context;

import standin.AdScreen;

public final class InterstitialAd implements Ad {

    private final Context context;
    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded = false;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /** Posts onAdLoaded (now loaded) for a valid placement id, else onError with NO_FILL_ERROR_CODE. */
    public void loadAd() {
        final boolean fills = AdScreen.isValid(placementId);
        AdScreen.post(() -> {
            loaded = fills;
            if (fills) {
                adListener.onAdLoaded(this);
            } else {
                adListener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * When loaded, uses the ad up and shows it: onInterstitialDisplayed then onLoggingImpression on
     * showing, onAdClicked on a click, onInterstitialDismissed on dismissal. Does nothing when not loaded.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdScreen.show(context,
                () -> {
                    adListener.onInterstitialDisplayed(this);
                    adListener.onLoggingImpression(this);
                },
                () -> adListener.onAdClicked(this),
                () -> adListener.onInterstitialDismissed(this));
    }
}
