// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): an interstitial that fills
// for a valid ad unit id and shows as a full-screen dialog.
package com.google.android.gms.ads;

import android.content.Context;

import standin.AdScreen;

public final class InterstitialAd {

    private final Context context;
    private AdListener adListener;
    private String adUnitId;
    private boolean loaded = false;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Posts onAdLoaded (now loaded) for a valid ad unit id, else onAdFailedToLoad(ERROR_CODE_NO_FILL). */
    public void loadAd(AdRequest adRequest) {
        final boolean fills = AdScreen.isValid(adUnitId);
        AdScreen.post(() -> {
            loaded = fills;
            if (fills) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    /**
     * When loaded, uses the ad up and shows it: onAdOpened on showing, onAdLeftApplication on a
     * click, onAdClosed on dismissal. Does nothing when not loaded.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdScreen.show(context,
                () -> adListener.onAdOpened(),
                () -> adListener.onAdLeftApplication(),
                () -> adListener.onAdClosed());
    }
}
