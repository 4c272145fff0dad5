/*
 * Adapts Vungle rewarded ads to the mediation layer's rewarded interface. setUp reads the app and
 * placement IDs and registers the placement with the shared VungleMediation. init waits for the
 * shared SDK start, then loads this placement and reports the first availability update as the
 * load result. show plays the ad with a listener that turns SDK playback events into close, reward
 * and click notifications through DelegateManager. Two flags link the stages: dispatched makes the
 * load result fire once, and skipFirstCallback drops the availability update that follows playAd.
 */
package com.lantano.mediationlayer.mediation.vungle;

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
import com.lantano.mediationlayer.utils.logger.Logger;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.VungleAdEventListener;
import com.vungle.publisher.VunglePub;

public final class VungleRewardedMediation extends RewardedMediation implements GeneralInterface {

    private String key_appId;
    private String key_placementId;

    /**
     * True once the load result for the current load has been reported; set back to false just
     * before each loadAd in init.
     */
    private boolean dispatched = false;

    /**
     * Set by show so the next availability update for this placement is not logged as a new
     * request.
     */
    private boolean skipFirstCallback = false;

    @Override
    public int getName() {
        return 1005;
    }

    @Override
    public void setUp(@NonNull Config config) {
        super.setUp(config);
        key_appId = String.valueOf(config.get(VungleMediation.KEY_APP_ID));
        key_placementId = String.valueOf(config.get(VungleMediation.KEY_PLACEMENT_ID));
        // Must run before the first VungleMediation.init, because the SDK receives the placement
        // list only at that call.
        VungleMediation.INSTANCE.setup(key_placementId);
    }

    @Override
    public void init(@NonNull final Activity activity, @NonNull final MediationAdapter.MediationAdapterListener listener) {
        // Stored so notifyMediationLoad can reach the caller later from the SDK callbacks.
        setMediationListener(listener);
        VungleMediation.INSTANCE.init(activity, key_appId, new MediationAdapter.MediationAdapterListener() {
            @Override
            public void onLoad(boolean state) {

                if (state) {
                    // The one-shot listener is added before loadAd so the availability update
                    // cannot arrive with no listener in place; updates for other placements are
                    // ignored.
                    VunglePub.getInstance().addEventListeners(new VungleAdEventListener() {
                        @Override
                        public void onAdEnd(@NonNull String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                            // no operation
                        }

                        @Override
                        public void onAdStart(@NonNull String placementReferenceId) {
                            // no operation
                        }

                        @Override
                        public void onUnableToPlayAd(@NonNull String placementReferenceId, @NonNull String reason) {
                            // no operation
                        }

                        @Override
                        public void onAdAvailabilityUpdate(@NonNull String placementReferenceId, boolean isAdAvailable) {
                            // Checking dispatched and removing this listener keep a second update
                            // from reporting the load twice.
                            if (placementReferenceId.equals(key_placementId) && !dispatched) {
                                VunglePub.getInstance().removeEventListeners(this);
                                dispatched = true;
                                notifyMediationLoad(isAdAvailable);
                                Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() + (isPremium() ? " premium" : ""), isAdAvailable);
                                Analytics.INSTANCE.send(getMediation(), isAdAvailable ? AnalyticsEvent.REQUEST_SUCCESSFUL : AnalyticsEvent.REQUEST_FAILED);
                            }
                        }
                    });
                    dispatched = false;
                    VunglePub.getInstance().loadAd(key_placementId);
                } else {
                    // The shared start failed or had not finished after the wait, so the load
                    // fails without asking the SDK for an ad.
                    notifyMediationLoad(false);
                    Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() + (isPremium() ? " premium" : ""), false);
                    Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.REQUEST_FAILED);
                }
            }
        });
    }

    @Override
    public void retry(@NonNull Activity activity, @NonNull MediationAdapter.MediationAdapterListener listener) {
        // Clears the shared started flag and every SDK listener, including those of the other
        // Vungle adapter, so that init requests the SDK start again.
        VungleMediation.INSTANCE.reset();
        init(activity, listener);
    }

    @Override
    public boolean hasDependencies() {
        return VungleMediation.INSTANCE.hasDependencies();
    }

    @Override
    public boolean isLoaded() {
        // Playable only once the SDK start has completed and an ad for this placement is
        // available.
        return VunglePub.getInstance().isInitialized() && VunglePub.getInstance().isAdPlayable(key_placementId);
    }

    @Override
    public boolean show(@NonNull Activity activity, @NonNull String extra) {
        boolean shown = true;

        // The extra is stored even when nothing is shown, and every delegate call for this
        // playback passes it on.
        setExtra(extra);

        if (isLoaded()) {
            // Replaces all SDK listeners with the playback listener, which also drops any load
            // listener still waiting from init.
            VunglePub.getInstance().clearAndSetEventListeners(eventListener);
            // Set before playAd so that the availability update following playback start is
            // skipped.
            skipFirstCallback = true;
            VunglePub.getInstance().playAd(key_placementId, getVungleConfig());
        } else {
            shown = false;
        }

        return shown;
    }

    @NonNull
    private AdConfig getVungleConfig() {
        return VunglePub.getInstance().getGlobalAdConfig();
    }

    /**
     * Installed by show; it handles events for this placement only and requests a new ad once
     * playback is over.
     */
    private final VungleAdEventListener eventListener = new VungleAdEventListener() {
        @Override
        public void onAdEnd(@NonNull String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
            if (placementReferenceId.equals(key_placementId)) {
                // Close is reported first on every end, reward follows only for a successful view,
                // then click with its analytics event.
                DelegateManager.INSTANCE.notifyOnClose(getType(), getHumanReadableName(), getExtra());
                if (wasSuccessfulView) {
                    DelegateManager.INSTANCE.notifyOnReward(getType(), getHumanReadableName(), getExtra(), new Reward());
                }
                if (wasCallToActionClicked) {
                    DelegateManager.INSTANCE.notifyOnClick(getType(), getHumanReadableName(), getExtra());
                    Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.CLICK);
                }
                // Preloads the next ad when none is playable; the resulting availability update is
                // logged and sent to analytics but never reaches the mediation listener.
                if (!isLoaded()) {
                    VunglePub.getInstance().loadAd(key_placementId);
                }
            }
        }

        @Override
        public void onAdStart(@NonNull String placementReferenceId) {
            if (placementReferenceId.equals(key_placementId)) {
                DelegateManager.INSTANCE.notifyOnShow(getType(), getHumanReadableName(), getExtra());
                Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.SHOW);
            }
        }

        @Override
        public void onUnableToPlayAd(@NonNull String placementReferenceId, @NonNull String reason) {
            if (placementReferenceId.equals(key_placementId)) {
                // The ad never played: the caller is told of the close, the next availability
                // update is no longer skipped, and the next ad is requested as after playback.
                skipFirstCallback = false;
                DelegateManager.INSTANCE.notifyOnClose(getType(), getHumanReadableName(), getExtra());
                if (!isLoaded()) {
                    VunglePub.getInstance().loadAd(key_placementId);
                }
            }
        }

        @Override
        public void onAdAvailabilityUpdate(@NonNull String placementReferenceId, boolean isAdAvailable) {
            if (placementReferenceId.equals(key_placementId)) {
                // Example: after show, the first update for this placement only clears the flag,
                // and a later one, such as after the reload in onAdEnd, is logged and sent to
                // analytics.
                if (!skipFirstCallback) {
                    Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() + (isPremium() ? " premium" : ""), isAdAvailable);
                    Analytics.INSTANCE.send(getMediation(), isAdAvailable ? AnalyticsEvent.REQUEST_SUCCESSFUL : AnalyticsEvent.REQUEST_FAILED);
                } else {
                    skipFirstCallback = false;
                }
            }
        }
    };
}
