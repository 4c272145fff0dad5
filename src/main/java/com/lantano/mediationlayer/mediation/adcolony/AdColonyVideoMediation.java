/*
 * Wraps the AdColony SDK as a video adapter that keeps one interstitial ready for the mediation
 * layer. setUp reads the app and zone keys and registers them with the shared AdColonyMediation
 * singleton, so it must run before init, which starts the SDK and sends the first request. Every
 * SDK callback goes to one listener: a fill stores the ad and reports a successful load, and a
 * close or expiry sends a fresh request.
 */
package com.lantano.mediationlayer.mediation.adcolony;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.lantano.mediationlayer.adapters.base.MediationAdapter;
import com.lantano.mediationlayer.adapters.interfaces.GeneralInterface;
import com.lantano.mediationlayer.adapters.models.Config;
import com.lantano.mediationlayer.analytics.Analytics;
import com.lantano.mediationlayer.analytics.AnalyticsEvent;
import com.lantano.mediationlayer.delegates.base.DelegateManager;
import com.lantano.mediationlayer.mediation.VideoMediation;
import com.lantano.mediationlayer.utils.logger.Logger;

public final class AdColonyVideoMediation extends VideoMediation implements GeneralInterface
{
    /**
     * key_id is the zone used for every interstitial request; key_appId is used only when init
     * starts the SDK.
     */
    private String key_id, key_appId;

    /**
     * Set by onRequestFilled and cleared by onRequestNotFilled; isLoaded also checks expiry,
     * because a filled ad stays here until the next request answers.
     */
    private AdColonyInterstitial adColonyInterstitial;

    /**
     * One listener instance serves every request, so all callbacks update the same field and
     * report under this adapter's type.
     */
    private final AdColonyInterstitialListener adColonyInterstitialListener = new AdColonyInterstitialListener()
    {
        @Override
        public void onRequestFilled(AdColonyInterstitial ad)
        {
            adColonyInterstitial = ad;
            notifyMediationLoad(true);
            Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() +
                    (isPremium() ? " premium" : ""), true);
            Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.REQUEST_SUCCESSFUL);
        }

        @Override
        public void onRequestNotFilled(AdColonyZone zone)
        {
            // Clearing the field makes isLoaded false even if an earlier, still valid ad was held.
            adColonyInterstitial = null;
            notifyMediationLoad(false);
            Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() +
                    (isPremium() ? " premium" : ""), false);
            Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.REQUEST_FAILED);
        }

        @Override
        public void onOpened(AdColonyInterstitial ad)
        {
            DelegateManager.INSTANCE.notifyOnShow(getType(), getHumanReadableName(), getExtra());
            Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.SHOW);
        }

        @Override
        public void onClosed(AdColonyInterstitial ad)
        {
            DelegateManager.INSTANCE.notifyOnClose(getType(), getHumanReadableName(), getExtra());
            // Requests the next ad as soon as one closes, so the adapter can be shown again
            // without an outside call.
            loadVideo();
        }

        @Override
        public void onClicked(AdColonyInterstitial ad)
        {
            DelegateManager.INSTANCE.notifyOnClick(getType(), getHumanReadableName(), getExtra());
            Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.CLICK);
        }

        @Override
        public void onExpiring(AdColonyInterstitial ad)
        {
            // An expiring ad would soon fail isLoaded, so a replacement is requested before that
            // happens.
            loadVideo();
        }
    };

    @Override
    public int getName()
    {
        return 1003;
    }

    @Override
    public void setUp(@NonNull Config config)
    {
        super.setUp(config);
        key_appId = String.valueOf(config.get("appId"));
        key_id = String.valueOf(config.get("id"));
        AdColonyMediation.INSTANCE.setup(getType(), key_id);
    }

    @Override
    public void init(@NonNull Activity activity, @NonNull MediationAdapter.MediationAdapterListener listener)
    {
        setMediationListener(listener);
        AdColonyMediation.INSTANCE.init(activity, key_appId);

        loadVideo();
    }

    @Override
    public void retry(@NonNull Activity activity, @NonNull MediationAdapter.MediationAdapterListener listener)
    {
        // Resets the shared AdColony state first, so init configures it again instead of reusing
        // the failed setup.
        AdColonyMediation.INSTANCE.reset();
        init(activity, listener);
    }

    private void loadVideo()
    {
        AdColony.requestInterstitial(key_id, adColonyInterstitialListener);
    }

    @Override
    public boolean hasDependencies()
    {
        return AdColonyMediation.INSTANCE.hasDependencies();
    }

    @Override
    public boolean isLoaded()
    {
        return adColonyInterstitial != null && !adColonyInterstitial.isExpired();
    }

    @Override
    public boolean show(@NonNull Activity activity, @NonNull String extra)
    {
        setExtra(extra);
        // The && short-circuits: show is called only on an ad that exists and has not expired,
        // otherwise false returns with no SDK call.
        return isLoaded() && adColonyInterstitial.show();
    }
}
