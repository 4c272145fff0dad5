// Stand-in for the Lantano SDK v2 (com.lantano.adsmobusi2): the part that every ad shares (load an
// AdConfig); AdsInterstitial and AdsVideo also show it full screen once.
package com.lantano.adsmobusi2;

import android.app.Activity;

import standin.AdScreen;

abstract class FullScreenAd {

    AdsListener listener;
    AdConfig config;
    private boolean loaded;

    public void setListener(AdsListener listener) {
        this.listener = listener;
    }

    public void load(AdConfig config) {
        this.config = config;
        load();
    }

    /** Loads again with the last config: not loaded at once, then posts onLoad (loaded for a valid id). */
    public void load() {
        final AdConfig request = config;
        loaded = false;
        AdScreen.post(() -> {
            loaded = AdScreen.isValid(request.id);
            listener.onLoad(request.id, request.type, loaded);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad on the activity (open onShow, click onClick, dismiss onClose); the ad is used up. */
    public void show(Activity activity) {
        if (loaded) {
            loaded = false;
            final AdConfig shown = config;
            AdScreen.show(activity,
                    () -> listener.onShow(shown.id, shown.type),
                    () -> listener.onClick(shown.id, shown.type),
                    () -> listener.onClose(shown.id, shown.type));
        }
    }
}
