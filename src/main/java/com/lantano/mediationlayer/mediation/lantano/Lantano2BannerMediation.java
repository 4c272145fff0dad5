/*
 * Base for banners served through the adsmobusi2 AdsBanner. Subclasses only choose the network
 * number placed in the AdConfig. init records the adapter listener, builds a banner config from
 * the configured id, creates the banner view with a listener and loads it. The single load result
 * goes to the adapter listener, which is then removed, while clicks go to DelegateManager and
 * Analytics. isLoaded, pause and resume all consult the current AdsBanner and tolerate it not yet
 * existing.
 */
package com.lantano.mediationlayer.mediation.lantano;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.lantano.adsmobusi2.AdConfig;
import com.lantano.adsmobusi2.AdType;
import com.lantano.adsmobusi2.AdsBanner;
import com.lantano.adsmobusi2.AdsListener;
import com.lantano.mediationlayer.adapters.base.MediationAdapter;
import com.lantano.mediationlayer.adapters.interfaces.BannerInterface;
import com.lantano.mediationlayer.analytics.Analytics;
import com.lantano.mediationlayer.analytics.AnalyticsEvent;
import com.lantano.mediationlayer.delegates.base.DelegateManager;
import com.lantano.mediationlayer.mediation.BannerMediation;
import com.lantano.mediationlayer.utils.logger.Logger;

abstract class Lantano2BannerMediation extends BannerMediation implements BannerInterface {

    /**
     * Created anew on each init; it is also the view getViewAd hands to the base class.
     */
    private AdsBanner adsBanner;

    /**
     * Network number written into each AdConfig; the only thing a subclass must provide.
     */
    abstract protected int getLantanoNetwork();

    @Nullable
    @Override
    protected ViewGroup getViewAd() {
        return adsBanner;
    }

    @Override
    public void init(@NonNull Activity activity,
                     @NonNull MediationAdapter.MediationAdapterListener mediationAdapterListener) {
        // Attached before the banner exists, so the load callback always has a listener to notify.
        setMediationListener(mediationAdapterListener);

        // Key
        final String id = String.valueOf(getConfig().get(LantanoMediation.KEY_ID));

        // AdConfig
        AdConfig adConfig = new AdConfig(id, getLantanoNetwork(), AdType.BANNER);

        // Banner ad
        adsBanner = new AdsBanner(activity);
        // Interface listener
        adsBanner.setListener(new AdsListener() {
            // One callback covers success and failure. The loaded flag picks both the value sent
            // to the listener and the analytics event, for example false sends REQUEST_FAILED.
            @Override
            public void onLoad(@NonNull String id, @NonNull AdType type, boolean loaded) {
                notifyMediationLoad(loaded);
                removeMediationListener();
                Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() + (isPremium() ? " premium" : ""), loaded);
                Analytics.INSTANCE.send(getMediation(),
                        loaded ? AnalyticsEvent.REQUEST_SUCCESSFUL : AnalyticsEvent.REQUEST_FAILED);
            }

            // Banner displays are reported neither to delegates nor to analytics.
            @Override
            public void onShow(@NonNull String id, @NonNull AdType type) {
                // No show display event.
            }

            @Override
            public void onClick(@NonNull String id, @NonNull AdType type) {
                // Clicks carry the extra held by the base class and are counted in Analytics.
                DelegateManager.INSTANCE.notifyOnClick(getType(), getHumanReadableName(), getExtra());
                Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.CLICK);
            }

            // On close, the same banner loads again, this time with no config argument.
            @Override
            public void onClose(@NonNull String id, @NonNull AdType type) {
                // Reload
                adsBanner.load();
            }
        });
        // Loading starts only after the listener is set, so no result can arrive unobserved.
        adsBanner.load(adConfig);
    }

    @Override
    public void retry(@NonNull Activity activity,
                      @NonNull MediationAdapter.MediationAdapterListener mediationAdapterListener) {
        // Retry replaces the banner with a new one built from the current config.
        init(activity, mediationAdapterListener);
    }

    @Override
    public boolean hasDependencies() {
        return LantanoMediation.INSTANCE.hasDependencies();
    }

    @Override
    public boolean isLoaded() {
        // False before the first init; afterwards it reflects the banner's own state.
        return adsBanner != null && adsBanner.isLoaded();
    }

    @Override
    public void pause() {
        // The null check lets lifecycle pauses and resumes arrive before init without failing.
        if (adsBanner != null) {
            adsBanner.pause();
        }
    }

    @Override
    public void resume() {
        if (adsBanner != null) {
            adsBanner.resume();
        }
    }
}
