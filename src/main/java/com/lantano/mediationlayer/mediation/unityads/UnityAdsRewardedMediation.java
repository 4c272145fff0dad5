/*
 * Plays Unity Ads rewarded ads. setUp stores the app and placement ids from the config and
 * registers this object with the shared UnityAdsMediation, whose init reports the load result.
 * show plays the ad only when the SDK says the placement is ready, then sets this object's own SDK
 * listener. That listener turns click, start, finish and error events into DelegateManager
 * notifications and analytics events. setUp must run before init, which reads the stored ids.
 */
package com.lantano.mediationlayer.mediation.unityads;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.lantano.mediationlayer.adapters.base.MediationAdapter;
import com.lantano.mediationlayer.adapters.interfaces.GeneralInterface;
import com.lantano.mediationlayer.adapters.models.Config;
import com.lantano.mediationlayer.adapters.models.Reward;
import com.lantano.mediationlayer.analytics.Analytics;
import com.lantano.mediationlayer.analytics.AnalyticsEvent;
import com.lantano.mediationlayer.delegates.base.DelegateManager;
import com.lantano.mediationlayer.mediation.RewardedMediation;
import com.lantano.mediationlayer.utils.PreConditions;
import com.lantano.mediationlayer.utils.logger.Logger;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

/**
 * Unity Ads implementation of {@link RewardedMediation}. It shares a
 * common singleton to work with Unity Ads callbacks.
 * <p>
 * {@link DelegateManager} dispatches callbacks to return the result of the
 * execution of the ad.
 *
 * @see UnityAdsMediation
 */
public final class UnityAdsRewardedMediation extends RewardedMediation implements GeneralInterface {

    private String key_appId;
    private String key_placement_id;

    @Override
    public void setUp(@NonNull Config config) {
        super.setUp(config);

        key_appId = String.valueOf(config.get(UnityAdsMediation.KEY_APP_ID));
        key_placement_id = String.valueOf(config.get(UnityAdsMediation.KEY_PLACEMENT_ID));
        // Registering under this type lets the singleton route load results for this placement;
        // without it the singleton finds no matching type and reports onLoad(false).
        UnityAdsMediation.INSTANCE.setup(getType(), this, key_placement_id);
    }

    @Override
    public void init(@NonNull Activity activity, @NonNull MediationAdapter.MediationAdapterListener listener) {
        setMediationListener(listener);
        UnityAdsMediation.INSTANCE.init(activity, key_appId, key_placement_id, listener);
    }

    @Override
    public void retry(@NonNull Activity activity, @NonNull MediationAdapter.MediationAdapterListener listener) {
        // Reset clears the singleton's dispatched flag and its SDK listener. The init that follows
        // then starts the SDK again or, when the SDK is already running, reports at once whether
        // this placement is ready.
        UnityAdsMediation.INSTANCE.reset();
        init(activity, listener);
    }

    @Override
    public boolean hasDependencies() {
        return UnityAdsMediation.INSTANCE.hasDependencies();
    }

    @Override
    public int getName() {
        return 1004;
    }

    @Override
    public boolean isLoaded() {
        // A null or empty placement id counts as not loaded without asking the SDK.
        return !PreConditions.isEmptyOrNull(key_placement_id) && UnityAds.isReady(key_placement_id);
    }

    @Override
    public boolean show(@NonNull Activity activity, @NonNull String placement) {
        // Stored first so every callback of this show passes the caller's placement name through
        // getExtra.
        setExtra(placement);
        boolean isShown = false;

        if (isLoaded()) {
            // Sets this object's listener on the SDK right before showing, so click, start and
            // finish events of this ad reach the callbacks below.
            UnityAds.setListener(unityAdsExtendedListener);
            UnityAds.show(activity, key_placement_id);
            isShown = true;
        }

        return isShown;
    }

    private final IUnityAdsExtendedListener unityAdsExtendedListener = new IUnityAdsExtendedListener() {
        @Override
        public void onUnityAdsClick(String placementId) {
            DelegateManager.INSTANCE.notifyOnClick(getType(), getHumanReadableName(), getExtra());
            Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.CLICK);
        }

        @Override
        public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {
            // empty
        }

        @Override
        public void onUnityAdsReady(String placementId) {
            // Ready events for other placements are ignored.
            if (placementId.equals(key_placement_id)) {
                notifyMediationLoad(true);
                Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() + (isPremium() ? " premium" : ""), true);
                Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.REQUEST_SUCCESSFUL);
            }
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            DelegateManager.INSTANCE.notifyOnShow(getType(), getHumanReadableName(), getExtra());
            Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.SHOW);
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            DelegateManager.INSTANCE.notifyOnClose(getType(), getHumanReadableName(), getExtra());

            // Close is sent for every finish state, and the reward follows only a completed ad, so
            // a skipped or failed ad closes without a reward.
            if (finishState == UnityAds.FinishState.COMPLETED) {
                DelegateManager.INSTANCE.notifyOnReward(getType(), getHumanReadableName(), getExtra(), new Reward());
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
            // The error message is compared with the placement id, so only an error whose message
            // equals it counts as a failed load.
            if (message.equals(key_placement_id)) {
                notifyMediationLoad(false);
                Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() + (isPremium() ? " premium" : ""), false);
                Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.REQUEST_FAILED);
            }
        }
    };
}
