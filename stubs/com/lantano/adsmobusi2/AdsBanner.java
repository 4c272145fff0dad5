// Stand-in for the Lantano SDK v2 (com.lantano.adsmobusi2): a banner view that loads an AdConfig.
package com.lantano.adsmobusi2;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdScreen;

public class AdsBanner extends FrameLayout {

    /** The banner loads as the full-screen ads do. */
    private final FullScreenAd ad = new FullScreenAd() {
    };

    /** A click on the view is onClick, then onClose (the user comes back from the ad's page). */
    public AdsBanner(Context context) {
        super(context);
        addView(AdScreen.placeholder(context));
        setOnClickListener(v -> {
            ad.listener.onClick(ad.config.id, ad.config.type);
            ad.listener.onClose(ad.config.id, ad.config.type);
        });
    }

    public void setListener(AdsListener listener) {
        ad.setListener(listener);
    }

    public void load(AdConfig config) {
        ad.load(config);
    }

    public void load() {
        ad.load();
    }

    public boolean isLoaded() {
        return ad.isLoaded();
    }

    public void pause() {
    }

    public void resume() {
    }
}
