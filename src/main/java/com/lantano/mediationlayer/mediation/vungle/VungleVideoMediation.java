/*
 * Adapts Vungle video ads to the mediation layer's video interface, with the same flow as the
 * rewarded Vungle adapter. setUp registers the placement with the shared VungleMediation, and init
 * waits for the shared SDK start before loading. The first availability update for this placement
 * becomes the load result. show plays the ad with the back button enabled at once, and playback
 * events become close and click notifications with no reward. dispatched and skipFirstCallback
 * keep the load result single and drop the update that follows playAd.
 */
package com.lantano.mediationlayer.mediation.vungle;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.lantano.mediationlayer.adapters.base.MediationAdapter;
import com.lantano.mediationlayer.adapters.interfaces.GeneralInterface;
import com.lantano.mediationlayer.adapters.models.Config;
import com.lantano.mediationlayer.analytics.Analytics;
import com.lantano.mediationlayer.analytics.AnalyticsEvent;
import com.lantano.mediationlayer.delegates.base.DelegateManager;
import com.lantano.mediationlayer.mediation.VideoMediation;
import com.lantano.mediationlayer.utils.logger.Logger;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.VungleAdEventListener;
import com.vungle.publisher.VunglePub;

public final class VungleVideoMediation extends VideoMediation implements GeneralInterface {

    private String key_appId;
    private String key_placementId;

    /**
     * Guards the load result so it is reported once per loadAd issued by init.
     */
    private boolean dispatched = false;

    /**
     * Raised by show and cleared by the first availability update afterwards, or by a failed
     * playback.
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
        // The SDK only learns placements registered before the first shared init, so setUp has to
        // come first.
        VungleMediation.INSTANCE.setup(key_placementId);
    }

    @Override
    public void init(@NonNull final Activity activity, @NonNull final MediationAdapter.MediationAdapterListener listener) {
        // Kept so the SDK callbacks below can report through notifyMediationLoad.
        setMediationListener(listener);
        VungleMediation.INSTANCE.init(activity, key_appId, new MediationAdapter.MediationAdapterListener() {
            @Override
            public void onLoad(boolean state) {

                if (state) {
                    // Added before loadAd so the first update for this placement is caught; it
                    // removes itself after reporting.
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
                            // Other placements and any update after the first are ignored.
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
                    notifyMediationLoad(false);
                    Logger.INSTANCE.d("Load:", getType(), getHumanReadableName() + (isPremium() ? " premium" : ""), false);
                    Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.REQUEST_FAILED);
                }

            }
        });
    }

    @Override
    public void retry(@NonNull Activity activity, @NonNull MediationAdapter.MediationAdapterListener listener) {
        // Drops the shared started flag and every SDK listener, the other Vungle adapter's
        // included, before init runs again.
        VungleMediation.INSTANCE.reset();
        init(activity, listener);
    }

    @Override
    public boolean hasDependencies() {
        return VungleMediation.INSTANCE.hasDependencies();
    }

    @Override
    public boolean isLoaded() {
        // Requires a completed SDK start as well as an available ad for this placement.
        return VunglePub.getInstance().isInitialized() && VunglePub.getInstance().isAdPlayable(key_placementId);
    }

    @Override
    public boolean show(@NonNull Activity activity, @NonNull String extra) {
        boolean shown = true;

        // Stored before the check, so a failed show still replaces the previous extra.
        setExtra(extra);

        if (isLoaded()) {
            // Clearing first leaves only this adapter's playback listener, so a pending load
            // listener from init stops receiving updates.
            VunglePub.getInstance().clearAndSetEventListeners(eventListener);
            skipFirstCallback = true;
            VunglePub.getInstance().playAd(key_placementId, getVungleConfig());
        } else {
            shown = false;
        }

        return shown;
    }

    @NonNull
    private AdConfig getVungleConfig() {
        // The back-button change is made on the AdConfig returned by the SDK before it is passed
        // to playAd.
        AdConfig adConfig = VunglePub.getInstance().getGlobalAdConfig();
        adConfig.setBackButtonImmediatelyEnabled(true);
        return adConfig;
    }

    /**
     * Turns playback events for this placement into delegate notifications and keeps an ad loading
     * after each playback.
     */
    private final VungleAdEventListener eventListener = new VungleAdEventListener() {
        @Override
        public void onAdEnd(@NonNull String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
            if (placementReferenceId.equals(key_placementId)) {
                // Close always comes first; a click adds its notification and analytics event, and
                // no reward is ever sent here.
                DelegateManager.INSTANCE.notifyOnClose(getType(), getHumanReadableName(), getExtra());
                if (wasCallToActionClicked) {
                    DelegateManager.INSTANCE.notifyOnClick(getType(), getHumanReadableName(), getExtra());
                    Analytics.INSTANCE.send(getMediation(), AnalyticsEvent.CLICK);
                }
                // Requests the next ad only when none is playable; its availability update is
                // logged, not reported as a load.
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
                // The update right after show is dropped once; later ones count as requests in the
                // log and analytics.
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
