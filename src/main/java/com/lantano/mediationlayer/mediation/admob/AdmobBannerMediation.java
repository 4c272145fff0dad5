/*
 * Shows an AdMob smart banner through the mediation layer. init builds a new AdView for the
 * activity, reads the ad unit id from the config under AdmobMediation.KEY_ID, attaches a listener
 * and sends one request. The listener turns SDK callbacks into load results, delegate
 * notifications and analytics events. The loaded flag holds the latest load outcome and is what
 * isLoaded returns. pause and resume forward lifecycle calls to the view once it exists.
 */
package com.lantano.mediationlayer.mediation.admob;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lantano.mediationlayer.adapters.base.MediationAdapter;
import com.lantano.mediationlayer.adapters.interfaces.BannerInterface;
import com.lantano.mediationlayer.analytics.Analytics;
import com.lantano.mediationlayer.analytics.AnalyticsEvent;
import com.lantano.mediationlayer.delegates.base.DelegateManager;
import com.lantano.mediationlayer.mediation.BannerMediation;
import com.lantano.mediationlayer.utils.logger.Logger;

public final class AdmobBannerMediation extends BannerMediation implements BannerInterface
{

    /**
     * Null until init; each init creates a new one, so getViewAd returns the view from the latest
     * request.
     */
    private AdView adView;

    /**
     * Written only by the listener, so it stays false until the first request answers.
     */
    private boolean loaded = false;

    @Override
    public int getName()
    {
        // The same number that AdmobMediation passes to its dependency check.
        return 1002;
    }

    @Nullable
    @Override
    protected ViewGroup getViewAd()
    {
        return adView;
    }

    @Override
    public void init(@NonNull Activity activity, @NonNull final MediationAdapter.MediationAdapterListener listener)
    {
        setMediationListener(listener);
        final String adId = String.valueOf(getConfig().get(AdmobMediation.KEY_ID));
        adView = new AdView(activity);
        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
                DelegateManager.INSTANCE.notifyOnClose(getType(), getHumanReadableName(), getExtra());
            }

            @Override
            public void onAdFailedToLoad(int code)
            {
                // The flag is updated before notifying, so a listener that calls isLoaded during
                // the notification sees the new outcome.
                loaded = false;
                notifyMediationLoad(loaded);
                // The outcome is reported before removeMediationListener is called, so the
                // listener passed to init receives it.
                removeMediationListener();
                Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() +
                        (isPremium() ? " premium" : ""), loaded);
                Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.REQUEST_FAILED);
            }

            @Override
            public void onAdLeftApplication()
            {
            }

            @Override
            public void onAdOpened()
            {
                // For a banner, opening means the user tapped it, so it is reported as a click,
                // not a show.
                DelegateManager.INSTANCE.notifyOnClick(getType(), getHumanReadableName(), getExtra());
                Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.CLICK);
            }

            @Override
            public void onAdLoaded()
            {
                loaded = true;
                notifyMediationLoad(loaded);
                removeMediationListener();
                Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() +
                        (isPremium() ? " premium" : ""), loaded);
                Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.REQUEST_SUCCESSFUL);
            }
        });
        adView.setAdUnitId(adId);
        // SMART_BANNER lets the SDK size the banner to the screen width.
        adView.setAdSize(AdSize.SMART_BANNER);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        adView.loadAd(adRequest);
    }

    @Override
    public void retry(@NonNull Activity activity, @NonNull MediationAdapter.MediationAdapterListener listener)
    {
        // Retrying repeats init in full, with a new AdView and a new request. The AdView that
        // failed is destroyed first, so its web view is not leaked.
        if (adView != null)
        {
            adView.destroy();
        }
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
    public void pause()
    {
        // Guards against pause or resume arriving before init has created the view.
        if (adView != null)
        {
            adView.pause();
        }
    }

    @Override
    public void resume()
    {
        if (adView != null)
        {
            adView.resume();
        }
    }
}
