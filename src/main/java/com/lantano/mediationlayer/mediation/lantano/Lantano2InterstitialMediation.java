/*
 * Base for interstitials served through the adsmobusi2 AdsInterstitial. Subclasses only choose the
 * network number. init records the adapter listener and builds an AdConfig from the configured id
 * and from an ad type derived from the configured backend type. It then loads an interstitial
 * whose callbacks send load results, show, click and close events to the listener, DelegateManager
 * and Analytics. After each close the interstitial reloads. show stores the extra and displays the
 * ad only when one is loaded.
 */
package com.lantano.mediationlayer.mediation.lantano;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.lantano.adsmobusi2.AdConfig;
import com.lantano.adsmobusi2.AdType;
import com.lantano.adsmobusi2.AdsInterstitial;
import com.lantano.adsmobusi2.AdsListener;
import com.lantano.mediationlayer.adapters.base.MediationAdapter;
import com.lantano.mediationlayer.adapters.interfaces.GeneralInterface;
import com.lantano.mediationlayer.analytics.Analytics;
import com.lantano.mediationlayer.analytics.AnalyticsEvent;
import com.lantano.mediationlayer.delegates.base.DelegateManager;
import com.lantano.mediationlayer.mediation.InterstitialMediation;
import com.lantano.mediationlayer.network.Request;
import com.lantano.mediationlayer.utils.logger.Logger;

abstract class Lantano2InterstitialMediation extends InterstitialMediation implements GeneralInterface {

    /**
     * Null until init; each init or retry replaces it.
     */
    private AdsInterstitial adsInterstitial;

    /**
     * Network number for the AdConfig; supplied by each subclass.
     */
    abstract protected int getLantanoNetwork();

    @Override
    public void init(@NonNull Activity activity,
                     @NonNull MediationAdapter.MediationAdapterListener mediationAdapterListener) {
        setMediationListener(mediationAdapterListener);

        // Key
        final String id = String.valueOf(getConfig().get(LantanoMediation.KEY_ID));
        // The ad type is derived in two steps. Request maps the configured backend type string to
        // a mediation type, then LantanoMediation maps that to an AdType. The banner, by contrast,
        // always uses AdType.BANNER.
        final AdType adType = LantanoMediation.INSTANCE.convertMediationTypeToAdType(Request.convertBackendTypeToMeditationType
                (String.valueOf(getConfig().get(LantanoMediation.KEY_TYPE))));

        // AdConfig
        AdConfig adConfig = new AdConfig(id, getLantanoNetwork(), adType);

        // Interstitial ad
        adsInterstitial = new AdsInterstitial();
        // Interface listener
        adsInterstitial.setListener(new AdsListener() {
            // The loaded flag chooses both the value sent to the listener and the analytics event;
            // the listener is then removed.
            @Override
            public void onLoad(@NonNull String id, @NonNull AdType type, boolean loaded) {
                notifyMediationLoad(loaded);
                removeMediationListener();
                Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() + (isPremium() ? " premium" : ""), loaded);
                Analytics.INSTANCE.send(getMediation(),
                        loaded ? AnalyticsEvent.REQUEST_SUCCESSFUL : AnalyticsEvent.REQUEST_FAILED);
            }

            // Show events carry the extra from the latest show call and are counted in Analytics.
            @Override
            public void onShow(@NonNull String id, @NonNull AdType type) {
                DelegateManager.INSTANCE.notifyOnShow(getType(), getHumanReadableName(), getExtra());
                Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.SHOW);
            }

            @Override
            public void onClick(@NonNull String id, @NonNull AdType type) {
                // Clicks are forwarded to delegates and counted in Analytics.
                DelegateManager.INSTANCE.notifyOnClick(getType(), getHumanReadableName(), getExtra());
                Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.CLICK);
            }

            @Override
            public void onClose(@NonNull String id, @NonNull AdType type) {
                // The close is reported first, then the same interstitial loads again so another
                // show can follow.
                DelegateManager.INSTANCE.notifyOnClose(getType(), getHumanReadableName(), getExtra());
                // Reload
                adsInterstitial.load();
            }
        });
        // Loading begins only after the listener is attached.
        adsInterstitial.load(adConfig);
    }

    @Override
    public void retry(@NonNull Activity activity,
                      @NonNull MediationAdapter.MediationAdapterListener mediationAdapterListener) {
        // Retry rebuilds the interstitial and its config from scratch.
        init(activity, mediationAdapterListener);
    }

    @Override
    public boolean hasDependencies() {
        return LantanoMediation.INSTANCE.hasDependencies();
    }

    @Override
    public boolean isLoaded() {
        // The null test lets show be called safely before init; it then returns false.
        return adsInterstitial != null && adsInterstitial.isLoaded();
    }

    @Override
    public boolean show(@NonNull Activity activity, @NonNull String extra) {
        // The extra is stored even when no ad is shown, so later callbacks use the newest value.
        setExtra(extra);

        if (isLoaded()) {
            // This interstitial needs the activity to display, unlike the Facebook one.
            adsInterstitial.show(activity);
            return true;
        }
        return false;
    }
}
