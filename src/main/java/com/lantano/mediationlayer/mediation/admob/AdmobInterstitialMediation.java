/*
 * Loads and shows AdMob full-screen interstitials for the mediation layer. init creates the
 * InterstitialAd, attaches a listener, builds one AdRequest, keeps it in a field and sends it. The
 * same request is resent whenever an ad closes, so a replacement loads after each show. The
 * listener sets the loaded flag, show clears it, and isLoaded returns it. Unlike the banner
 * adapter, this class never calls removeMediationListener, so reloads after a close report their
 * outcome too.
 */
package com.lantano.mediationlayer.mediation.admob;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lantano.mediationlayer.adapters.base.MediationAdapter;
import com.lantano.mediationlayer.adapters.interfaces.GeneralInterface;
import com.lantano.mediationlayer.analytics.Analytics;
import com.lantano.mediationlayer.analytics.AnalyticsEvent;
import com.lantano.mediationlayer.delegates.base.DelegateManager;
import com.lantano.mediationlayer.mediation.InterstitialMediation;
import com.lantano.mediationlayer.utils.logger.Logger;

public final class AdmobInterstitialMediation extends InterstitialMediation implements GeneralInterface
{
    private InterstitialAd interstitialAd;

    /**
     * Kept from init so onAdClosed can resend the same request without building a new one.
     */
    private AdRequest adRequest;

    private boolean loaded = false;

    @Override
    public int getName()
    {
        return 1002;
    }

    @Override
    public void init(@NonNull Activity activity, @NonNull MediationAdapter.MediationAdapterListener listener)
    {
        setMediationListener(listener);
        final String adId = String.valueOf(getConfig().get(AdmobMediation.KEY_ID));
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
                DelegateManager.INSTANCE.notifyOnClose(getType(), getHumanReadableName(), getExtra());
                // Starts the next load right after close; loaded has been false since show and
                // turns true only when this request succeeds.
                interstitialAd.loadAd(adRequest);
            }

            @Override
            public void onAdFailedToLoad(int code)
            {
                loaded = false;
                notifyMediationLoad(loaded);
                Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() +
                        (isPremium() ? " premium" : ""), loaded);
                Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.REQUEST_FAILED);
            }

            @Override
            public void onAdLeftApplication()
            {
                // Leaving the app from an interstitial counts as the click, while onAdOpened
                // counts as the show.
                DelegateManager.INSTANCE.notifyOnClick(getType(), getHumanReadableName(), getExtra());
                Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.CLICK);
            }

            @Override
            public void onAdOpened()
            {
                DelegateManager.INSTANCE.notifyOnShow(getType(), getHumanReadableName(), getExtra());
                Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.SHOW);
            }

            @Override
            public void onAdLoaded()
            {
                loaded = true;
                notifyMediationLoad(loaded);
                Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() +
                        (isPremium() ? " premium" : ""), loaded);
                Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.REQUEST_SUCCESSFUL);
            }
        });
        interstitialAd.setAdUnitId(adId);
        adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void retry(@NonNull Activity activity, @NonNull MediationAdapter.MediationAdapterListener listener)
    {
        // Running init again replaces both the InterstitialAd and the stored request.
        init(activity, listener);
    }

    @Override
    public boolean hasDependencies()
    {
        return AdmobMediation.INSTANCE.hasDependencies();
    }

    @Override
    public boolean isLoaded()
    {
        return loaded;
    }

    @Override
    public boolean show(@NonNull Activity activity, @NonNull String extra)
    {
        setExtra(extra);
        // Example: after one successful load, the first show returns true and a second returns
        // false until the reload after close fires onAdLoaded.
        if (isLoaded())
        {
            interstitialAd.show();
            // The ad is used up: isLoaded stays false until the reload after close succeeds.
            loaded = false;
            return true;
        }
        return false;
    }
}
