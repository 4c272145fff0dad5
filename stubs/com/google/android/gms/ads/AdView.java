// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): a banner view holding the
// placeholder; it fills for a valid ad unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdScreen;

public final class AdView extends FrameLayout {

    private AdListener adListener;
    private String adUnitId;

    /** A click on the view fires onAdOpened, onAdLeftApplication, then onAdClosed as the user comes back. */
    public AdView(Context context) {
        super(context);
        addView(AdScreen.placeholder(context));
        setOnClickListener(v -> {
            adListener.onAdOpened();
            adListener.onAdLeftApplication();
            adListener.onAdClosed();
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The placeholder fills the view whatever the size. */
    public void setAdSize(AdSize adSize) {
    }

    /** Posts onAdLoaded for a valid ad unit id, else onAdFailedToLoad(ERROR_CODE_NO_FILL). */
    public void loadAd(AdRequest adRequest) {
        final boolean fills = AdScreen.isValid(adUnitId);
        AdScreen.post(() -> {
            if (fills) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    /** Drops the placeholder, the stand-in's ad content. */
    public void destroy() {
        removeAllViews();
    }
}
