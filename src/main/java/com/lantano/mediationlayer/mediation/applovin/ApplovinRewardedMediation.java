/*
 * Adapts the AppLovin incentivized interstitial to the mediation layer's rewarded slot. setUp must
 * run first to store the SDK key from the config. init then hands that key to the shared
 * ApplovinMediation singleton and, once it reports the SDK enabled, creates the interstitial and
 * preloads an ad. Load results go to the mediation listener, the logger and analytics. show passes
 * four listener objects held in fields, so display, click and reward events reach DelegateManager
 * with the extra string stored by the last show. Closing an ad starts the next preload.
 */
package com.lantano.mediationlayer.mediation.applovin;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.lantano.mediationlayer.adapters.base.MediationAdapter;
import com.lantano.mediationlayer.adapters.interfaces.GeneralInterface;
import com.lantano.mediationlayer.adapters.models.Config;
import com.lantano.mediationlayer.adapters.models.Reward;
import com.lantano.mediationlayer.analytics.Analytics;
import com.lantano.mediationlayer.analytics.AnalyticsEvent;
import com.lantano.mediationlayer.delegates.base.DelegateManager;
import com.lantano.mediationlayer.mediation.RewardedMediation;
import com.lantano.mediationlayer.utils.logger.Logger;

import java.util.HashMap;
import java.util.Map;

/*
Extend from RewardedMediation and implement GeneralInterface.
 */
public final class ApplovinRewardedMediation extends RewardedMediation implements GeneralInterface {

    /**
     * Key key_id Identifier
     */
    private String key_keyId;

    /**
     * Null until the SDK reports enabled through init; each successful init replaces it with a new
     * instance from createRewarded.
     */
    private AppLovinIncentivizedInterstitial appLovinIncentivizedInterstitial;

    // AppLovinAdLoadListener
    private final AppLovinAdLoadListener appLovinAdLoadListener = new AppLovinAdLoadListener() {
        @Override
        public void adReceived(AppLovinAd appLovinAd) {
            // Runs for every preload, including the one started after a close, so the mediation
            // listener hears each reload result.
            notifyMediationLoad(true);
            Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() + (isPremium() ? " premium" : ""), true);
            // Analytics
            Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.REQUEST_SUCCESSFUL);
        }

        @Override
        public void failedToReceiveAd(int errorCode) {
            notifyMediationLoad(false);
            Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() + (isPremium() ? " premium" : ""), false);
            // Analytics
            Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.REQUEST_FAILED);
        }
    };

    // AppLovinAdRewardListener
    private final AppLovinAdRewardListener adRewardListener = new AppLovinAdRewardListener() {
        @Override
        public void userRewardVerified(AppLovinAd appLovinAd, Map map) {
            // Starts empty so a Reward is still sent when the SDK map cannot be copied.
            HashMap<String, Object> rewardMap = new HashMap<>();
            try {
                // Copies the SDK's raw map into a typed one; a null map makes the HashMap
                // constructor throw, and the catch then leaves the empty map in place.
                rewardMap = new HashMap<>(map);
            } catch (Exception e) { }
            DelegateManager.INSTANCE.notifyOnReward(getType(), getHumanReadableName(), getExtra(), new Reward(rewardMap));
        }

        // Only a verified reward reaches DelegateManager; quota, rejection, validation failure and
        // decline produce no callback.
        @Override
        public void userOverQuota(AppLovinAd appLovinAd, Map map) {
            // Not implemented
        }

        @Override
        public void userRewardRejected(AppLovinAd appLovinAd, Map map) {
            // Not implemented
        }

        @Override
        public void validationRequestFailed(AppLovinAd appLovinAd, int i) {
            // Not implemented
        }

        @Override
        public void userDeclinedToViewAd(AppLovinAd appLovinAd) {
            // Not implemented
        }
    };

    // AppLovinAdVideoPlaybackListener
    private final AppLovinAdVideoPlaybackListener adVideoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
        @Override
        public void videoPlaybackBegan(AppLovinAd appLovinAd) {
            // Not implemented
        }

        @Override
        public void videoPlaybackEnded(AppLovinAd appLovinAd, double v, boolean b) {
            // Not implemented
        }
    };

    // AppLovinAdDisplayListener
    private final AppLovinAdDisplayListener adDisplayListener = new AppLovinAdDisplayListener() {
        @Override
        public void adDisplayed(AppLovinAd appLovinAd) {
            DelegateManager.INSTANCE.notifyOnShow(getType(), getHumanReadableName(), getExtra());
            // Analytics
            Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.SHOW);
        }

        @Override
        public void adHidden(AppLovinAd appLovinAd) {
            DelegateManager.INSTANCE.notifyOnClose(getType(), getHumanReadableName(), getExtra());
            // Preloads the next ad after a close so isLoaded can turn true again without another
            // init.
            loadRewarded();
        }
    };

    // AppLovinAdClickListener
    private final AppLovinAdClickListener adClickListener = new AppLovinAdClickListener() {
        @Override
        public void adClicked(AppLovinAd appLovinAd) {
            DelegateManager.INSTANCE.notifyOnClick(getType(), getHumanReadableName(), getExtra());
            // Analytics
            Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.CLICK);
        }
    };

    @Override
    public int getName() {
        return 1008;
    }

    @Override
    public void setUp(@NonNull Config config) {
        super.setUp(config);
        // Reads the value stored under ApplovinMediation.KEY_KEY_ID; if config.get returns null,
        // String.valueOf yields the text null instead of failing here.
        this.key_keyId = String.valueOf(config.get(ApplovinMediation.KEY_KEY_ID));
    }

    /**
     * Stores the listener before starting SDK init, because the callback below reports through it
     * and may run at once or after the five-second delay in ApplovinMediation.init.
     */
    @Override
    public void init(@NonNull Activity activity, @NonNull MediationAdapter.MediationAdapterListener listener) {
        // Mediation Listener
        setMediationListener(listener);
        // Initialize AppLovin
        ApplovinMediation.INSTANCE.init(activity, this.key_keyId, new MediationAdapter.MediationAdapterListener() {
            @Override
            public void onLoad(boolean state) {
                if (state) {
                    createRewarded();
                } else {
                    // A disabled SDK counts as a failed load, and no interstitial is created.
                    notifyMediationLoad(state);
                    Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() + (isPremium() ? " premium" : ""), state);
                    // Analytics
                    Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.REQUEST_FAILED);
                }
            }
        });
    }

    /**
     * Runs init again; ApplovinMediation creates its SDK only once, so a retry reuses that SDK
     * and, if it is enabled, builds a fresh interstitial.
     */
    @Override
    public void retry(@NonNull Activity activity, @NonNull MediationAdapter.MediationAdapterListener listener) {
        // Reset AppLovin
        ApplovinMediation.INSTANCE.reset();
        // Init Applovin
        init(activity, listener);
    }

    private void createRewarded() {
        appLovinIncentivizedInterstitial = AppLovinIncentivizedInterstitial.create(ApplovinMediation.INSTANCE.getAppLovinSdk());
        loadRewarded();
    }

    /**
     * Needs createRewarded to have set the interstitial; results arrive through
     * appLovinAdLoadListener.
     */
    private void loadRewarded() {
        appLovinIncentivizedInterstitial.preload(appLovinAdLoadListener);
    }

    @Override
    public boolean hasDependencies() {
        return ApplovinMediation.INSTANCE.hasDependencies();
    }

    @Override
    public boolean isLoaded() {
        // The null check covers calls made before init's callback has created the interstitial.
        return appLovinIncentivizedInterstitial != null && appLovinIncentivizedInterstitial.isAdReadyToDisplay();
    }

    @Override
    public boolean show(@NonNull Activity activity, @NonNull String extra) {

        // Stored before showing so every callback during this display reports the same extra.
        setExtra(extra);

        boolean isReady = false;

        if (isLoaded()) {
            appLovinIncentivizedInterstitial.show(activity, adRewardListener, adVideoPlaybackListener, adDisplayListener, adClickListener);
            isReady = true;
        }

        return isReady;

    }

}
