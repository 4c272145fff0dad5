// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): a banner view holding the
// placeholder; it fills for a valid placement id.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdScreen;

public final class AdView extends FrameLayout implements Ad {

    private final String placementId;
    private AdListener adListener;

    /** The size is not used: the placeholder fills the view. A click on the view fires onAdClicked. */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        addView(AdScreen.placeholder(context));
        setOnClickListener(v -> adListener.onAdClicked(this));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Posts onAdLoaded for a valid placement id, else onError with NO_FILL_ERROR_CODE. */
    public void loadAd() {
        final boolean fills = AdScreen.isValid(placementId);
        AdScreen.post(() -> {
            if (fills) {
                adListener.onAdLoaded(this);
            } else {
                adListener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
            }
        });
    }
}
