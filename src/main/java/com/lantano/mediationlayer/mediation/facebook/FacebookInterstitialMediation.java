/*
 * Adapts a Facebook ads SDK InterstitialAd to InterstitialMediation. init records the adapter
 * listener, reads the placement id from config, and creates the ad with callbacks for load
 * results, display, dismissal and clicks. It then starts loading. show stores the extra text those
 * callbacks pass on and displays the ad only when isLoaded, which asks the SDK object directly.
 * After each dismissal the same object loads again, so another show can follow without a new init.
 */
package com.lantano.mediationlayer.mediation.facebook;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.lantano.mediationlayer.adapters.base.MediationAdapter;
import com.lantano.mediationlayer.adapters.interfaces.GeneralInterface;
import com.lantano.mediationlayer.analytics.Analytics;
import com.lantano.mediationlayer.analytics.AnalyticsEvent;
import com.lantano.mediationlayer.delegates.base.DelegateManager;
import com.lantano.mediationlayer.mediation.InterstitialMediation;
import com.lantano.mediationlayer.utils.logger.Logger;

public final class FacebookInterstitialMediation extends InterstitialMediation implements GeneralInterface {

    /**
     * Null until init; each init or retry replaces it with a new instance.
     */
    private InterstitialAd interstitialAd;

    @Override
    public int getName() {
        // Same code as the banner and the FacebookMediation dependency check.
        return 1009;
    }

    @Override
    public void init(@NonNull Activity activity,
                     @NonNull MediationAdapter.MediationAdapterListener mediationAdapterListener) {
        // Attach listener
        setMediationListener(mediationAdapterListener);

        // Key
        final String placementId = String.valueOf(getConfig().get(FacebookMediation.KEY_PLACEMENT_ID));

        // Initialize Facebook InterstitialAd
        interstitialAd = new InterstitialAd(activity, placementId);

        // Facebook interface listener
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Show events carry the extra passed to the most recent show call.
                DelegateManager.INSTANCE.notifyOnShow(getType(), getHumanReadableName(), getExtra());
                Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.SHOW);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // After the close is reported, the same InterstitialAd loads again so a later show
                // has an ad ready.
                DelegateManager.INSTANCE.notifyOnClose(getType(), getHumanReadableName(), getExtra());
                // Reload
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Unlike the banner, the listener is not removed here, so reloads after a
                // dismissal also report their results to it.
                notifyMediationLoad(false);
                Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() + (isPremium() ? " premium" : ""), false);
                Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.REQUEST_FAILED);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Success is only passed on; readiness is later read from the SDK object in
                // isLoaded.
                notifyMediationLoad(true);
                Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() + (isPremium() ? " premium" : ""), true);
                Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.REQUEST_SUCCESSFUL);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Clicks go to delegates with the current extra and are counted in Analytics.
                DelegateManager.INSTANCE.notifyOnClick(getType(), getHumanReadableName(), getExtra());
                Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.CLICK);
            }

            // Impressions are ignored.
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback

            }
        });

        // Load ad
        interstitialAd.loadAd();
    }

    @Override
    public void retry(@NonNull Activity activity,
                      @NonNull MediationAdapter.MediationAdapterListener mediationAdapterListener) {
        // Retry discards the current ad and builds, listens to and loads a new one.
        init(activity, mediationAdapterListener);
    }

    @Override
    public boolean hasDependencies() {
        return FacebookMediation.INSTANCE.hasDependencies();
    }

    @Override
    public boolean isLoaded() {
        // The null test lets isLoaded, and so show, be called before the first init.
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    @Override
    public boolean show(@NonNull Activity activity, @NonNull String extra) {
        // The extra is stored even when nothing is shown, so later callbacks see the latest value.
        setExtra(extra);

        // When no ad is ready, show returns false without starting a load.
        if (isLoaded()) {
            interstitialAd.show();
            return true;
        }
        return false;
    }
}
