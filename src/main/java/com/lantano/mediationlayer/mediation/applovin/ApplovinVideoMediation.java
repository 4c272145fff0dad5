/*
 * Adapts AppLovin's interstitial dialog to the mediation layer's video slot. After setUp stores
 * the SDK key, init asks the shared ApplovinMediation singleton to start the SDK. When the SDK
 * reports enabled, a dialog is built for the given activity with display, click and playback
 * listeners, and an ad is requested from the SDK ad service. The received ad is kept in a field
 * and handed to the dialog by show, which clears it; closing the dialog requests the next ad. Load
 * outcomes reach the mediation listener, logger and analytics, while display and click events go
 * to DelegateManager with the extra from the last show.
 */
package com.lantano.mediationlayer.mediation.applovin;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.lantano.mediationlayer.adapters.base.MediationAdapter;
import com.lantano.mediationlayer.adapters.interfaces.GeneralInterface;
import com.lantano.mediationlayer.adapters.models.Config;
import com.lantano.mediationlayer.analytics.Analytics;
import com.lantano.mediationlayer.analytics.AnalyticsEvent;
import com.lantano.mediationlayer.delegates.base.DelegateManager;
import com.lantano.mediationlayer.mediation.VideoMediation;
import com.lantano.mediationlayer.utils.logger.Logger;

public final class ApplovinVideoMediation extends VideoMediation implements GeneralInterface {

    /**
     * Key key_id Identifier
     */
    private String key_keyId;

    /**
     * Holds the last ad received. It is cleared on show and on a failed load, so isLoaded follows
     * the latest result.
     */
    private AppLovinAd appLovinAd;
    /**
     * Built on each successful init and tied to the activity given to init, not the one given to
     * show.
     */
    private AppLovinInterstitialAdDialog appLovinInterstitialAdDialog;

    // AppLovinAdClickListener
    private final AppLovinAdClickListener appLovinAdClickListener = new AppLovinAdClickListener() {
        @Override
        public void adClicked(AppLovinAd appLovinAd) {
            DelegateManager.INSTANCE.notifyOnClick(getType(), getHumanReadableName(), getExtra());
            // Analytics
            Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.CLICK);
        }
    };

    // AppLovinAdVideoPlaybackListener
    private final AppLovinAdVideoPlaybackListener appLovinAdVideoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
        @Override
        public void videoPlaybackBegan(AppLovinAd appLovinAd) {
            // Not implemented
        }

        @Override
        public void videoPlaybackEnded(AppLovinAd appLovinAd, double v, boolean b) {
            // Not implemented
        }
    };

    @Override
    public int getName() {
        return 1008;
    }

    @Override
    public void setUp(@NonNull Config config) {
        super.setUp(config);
        this.key_keyId = String.valueOf(config.get(ApplovinMediation.KEY_KEY_ID));
    }

    /**
     * The activity is final because the callback below, which may run up to five seconds later,
     * uses it to build the dialog.
     */
    @Override
    public void init(@NonNull final Activity activity, @NonNull MediationAdapter.MediationAdapterListener listener) {
        // Mediation Listener
        setMediationListener(listener);
        // Initialize AppLovin
        ApplovinMediation.INSTANCE.init(activity, this.key_keyId, new MediationAdapter.MediationAdapterListener() {
            @Override
            public void onLoad(boolean state) {
                if (state) {
                    createInterstitial(activity);
                } else {
                    // A disabled SDK counts as a failed load, and no dialog is created.
                    notifyMediationLoad(state);
                    Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() + (isPremium() ? " premium" : ""), state);
                    // Analytics
                    Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.REQUEST_FAILED);
                }
            }
        });
    }

    /**
     * Runs init again; the SDK is created only once by ApplovinMediation, so a retry reuses it
     * and, if it is enabled, builds a new dialog.
     */
    @Override
    public void retry(@NonNull Activity activity, @NonNull MediationAdapter.MediationAdapterListener listener) {
        // Reset AppLovin
        ApplovinMediation.INSTANCE.reset();
        // Init Applovin
        init(activity, listener);
    }

    private void createInterstitial(@NonNull Activity activity) {
        appLovinInterstitialAdDialog = AppLovinInterstitialAd.create(ApplovinMediation.INSTANCE.getAppLovinSdk(), activity);
        // Closing the dialog calls loadInterstitial, so a new ad can replace the one cleared in
        // show.
        appLovinInterstitialAdDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {
                DelegateManager.INSTANCE.notifyOnShow(getType(), getHumanReadableName(), getExtra());
                // Analytics
                Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.SHOW);
            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                DelegateManager.INSTANCE.notifyOnClose(getType(), getHumanReadableName(), getExtra());
                loadInterstitial();
            }
        });
        appLovinInterstitialAdDialog.setAdClickListener(appLovinAdClickListener);
        appLovinInterstitialAdDialog.setAdVideoPlaybackListener(appLovinAdVideoPlaybackListener);
        // First ad request for this dialog; later ones come from adHidden.
        loadInterstitial();
    }

    private void loadInterstitial() {
        // Each call registers a new listener, and whichever request finishes last sets appLovinAd;
        // it needs the SDK already created by ApplovinMediation.init.
        ApplovinMediation.INSTANCE.getAppLovinSdk().getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                appLovinAd = ad;
                notifyMediationLoad(true);
                Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() + (isPremium() ? " premium" : ""), true);
                // Analytics
                Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.REQUEST_SUCCESSFUL);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                appLovinAd = null;
                notifyMediationLoad(false);
                Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() + (isPremium() ? " premium" : ""), false);
                // Analytics
                Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.REQUEST_FAILED);
            }
        });
    }

    @Override
    public boolean hasDependencies() {
        return ApplovinMediation.INSTANCE.hasDependencies();
    }

    @Override
    public boolean isLoaded() {
        // Both must be set: the dialog exists only after a successful init, and the ad only
        // between a successful load and the next show or failed load.
        return appLovinInterstitialAdDialog != null && appLovinAd != null;
    }

    @Override
    public boolean show(@NonNull Activity activity, @NonNull String extra) {

        setExtra(extra);

        boolean isReady = false;

        if (isLoaded()) {
            // The extra set above is what the display and click callbacks report for this showing.
            appLovinInterstitialAdDialog.showAndRender(appLovinAd);
            // The ad is used up: isLoaded stays false until the reload after close delivers one.
            appLovinAd = null;
            isReady = true;
        }

        return isReady;

    }

}
