// Stand-in for the Lantano SDK v1 (com.lantano.adsmobusi): a banner view for a zone that can also
// show its ad full screen.
package com.lantano.adsmobusi;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdScreen;

public class LantanoAd extends FrameLayout {

    private LantanoAdListener listener;
    private String zoneId;
    private boolean loaded;

    public LantanoAd(Context context) {
        super(context);
        addView(AdScreen.placeholder(context));
        setOnClickListener(v -> listener.onAdBannerClicked());
    }

    public void setListener(LantanoAdListener listener) {
        this.listener = listener;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    /** Posts onAdsLoaded(BANNER, zone) for a valid zone id, otherwise onAdReceiveFailed. */
    public void load() {
        final String zone = zoneId;
        AdScreen.post(() -> {
            loaded = AdScreen.isValid(zone);
            if (loaded) {
                listener.onAdsLoaded(LantanoAdType.BANNER, zone);
            } else {
                listener.onAdReceiveFailed("Invalid zone id: " + zone);
            }
        });
    }

    public boolean isZoneLoaded() {
        return loaded;
    }

    /** Shows the loaded ad full screen on the view's context; the ad is used up. */
    public void showInterstitial() {
        if (loaded) {
            loaded = false;
            AdScreen.show(getContext(),
                    () -> listener.onAdScreenOpened(LantanoAdType.INTERSTITIAL),
                    () -> listener.onAdScreenClicked(LantanoAdType.INTERSTITIAL),
                    () -> listener.onAdScreenClosed(LantanoAdType.INTERSTITIAL));
        }
    }

    public void pause() {
    }

    public void resume() {
    }
}
