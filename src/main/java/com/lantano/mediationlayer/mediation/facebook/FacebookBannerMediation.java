/*
 * Wraps a Facebook ads SDK AdView as a BannerMediation. init stores the adapter listener, reads
 * the placement id from the config, builds a banner 50 high and starts loading. The SDK callbacks
 * report one load result to that listener, detach it, and forward clicks to DelegateManager and
 * Analytics. The loaded field, written only by those callbacks, is what isLoaded answers, and
 * getViewAd gives the AdView to the base class for display.
 */
package com.lantano.mediationlayer.mediation.facebook;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.lantano.mediationlayer.adapters.base.MediationAdapter;
import com.lantano.mediationlayer.adapters.interfaces.BannerInterface;
import com.lantano.mediationlayer.analytics.Analytics;
import com.lantano.mediationlayer.analytics.AnalyticsEvent;
import com.lantano.mediationlayer.delegates.base.DelegateManager;
import com.lantano.mediationlayer.mediation.BannerMediation;
import com.lantano.mediationlayer.utils.logger.Logger;

public final class FacebookBannerMediation extends BannerMediation implements BannerInterface {

    /**
     * Null until the first init, so getViewAd can return null; each init or retry replaces it.
     */
    private AdView adView;

    /**
     * Written only by the load callbacks; stays true after a success until an error callback
     * arrives.
     */
    private boolean loaded = false;

    @Override
    public int getName() {
        // Same code FacebookMediation passes to its dependency check.
        return 1009;
    }

    @Nullable
    @Override
    protected ViewGroup getViewAd() {
        return adView;
    }

    @Override
    public void init(@NonNull Activity activity,
                     @NonNull MediationAdapter.MediationAdapterListener mediationAdapterListener) {

        // Attach listener
        setMediationListener(mediationAdapterListener);

        // Key
        final String placementId = String.valueOf(getConfig().get(FacebookMediation.KEY_PLACEMENT_ID));

        // Initialize Facebook AdView
        adView = new AdView(activity, placementId, AdSize.BANNER_HEIGHT_50);

        // Facebook interface listener
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // The field is set before notifying, so the listener is given false and isLoaded
                // already agrees with it.
                loaded = false;
                notifyMediationLoad(loaded);
                // Detaches the adapter listener once a result is reported; retry attaches it again
                // through init.
                removeMediationListener();
                Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() + (isPremium() ? " premium" : ""), loaded);
                Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.REQUEST_FAILED);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loaded = true;
                notifyMediationLoad(loaded);
                removeMediationListener();
                Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() + (isPremium() ? " premium" : ""), loaded);
                Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.REQUEST_SUCCESSFUL);
            }

            // Clicks reach DelegateManager with the extra held by the base class and are counted
            // in Analytics.
            @Override
            public void onAdClicked(Ad ad) {
                DelegateManager.INSTANCE.notifyOnClick(getType(), getHumanReadableName(), getExtra());
                Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.CLICK);
            }

            // Impressions are neither forwarded nor counted.
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Load ad
        adView.loadAd();
    }

    @Override
    public void retry(@NonNull Activity activity,
                      @NonNull MediationAdapter.MediationAdapterListener mediationAdapterListener) {
        // Retry builds a fresh AdView and listener and loads it, rather than reloading the old
        // view.
        init(activity, mediationAdapterListener);
    }

    @Override
    public boolean hasDependencies() {
        // Defers to FacebookMediation so every Facebook format shares one SDK check.
        return FacebookMediation.INSTANCE.hasDependencies();
    }

    @Override
    public boolean isLoaded() {
        // Reflects the last load callback, not a query to the AdView.
        return loaded;
    }
}
