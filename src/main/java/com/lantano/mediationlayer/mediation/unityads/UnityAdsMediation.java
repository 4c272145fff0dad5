package com.lantano.mediationlayer.mediation.unityads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lantano.mediationlayer.MediationType;
import com.lantano.mediationlayer.adapters.base.MediationAdapter;
import com.lantano.mediationlayer.adapters.base.utils.MediationNameInterpreter;
import com.lantano.mediationlayer.adapters.interfaces.DependencyInterface;
import com.lantano.mediationlayer.analytics.Analytics;
import com.lantano.mediationlayer.analytics.AnalyticsEvent;
import com.lantano.mediationlayer.mediation.base.Mediation;
import com.lantano.mediationlayer.utils.logger.Logger;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Singleton shared by the Unity Ads mediations.
 * <p>
 * It keeps the placement id and the mediation of every type so the
 * result of a single Unity Ads listener can be routed to the
 * matching mediation.
 */
public enum UnityAdsMediation implements DependencyInterface {
    /**
     * Single shared instance. The maps and the dispatched flag are common to every Unity Ads
     * mediation of every type.
     */
    INSTANCE;

    /**
     * key that maps the app id
     */
    public static final String KEY_APP_ID = "id";
    /**
     * key that maps the placement id
     */
    public static final String KEY_PLACEMENT_ID = "placementId";

    /**
     * Delay to wait for Unity Ads initialization
     */
    private static final long UNITYADS_DELAY = TimeUnit.SECONDS.toMillis(3);

    /**
     * mapping between type and placement to be able to get
     * the correct callback
     */
    private final Map<MediationType, String> types = new HashMap<>();
    /**
     * mapping between type and mediation
     */
    private final Map<MediationType, Mediation> mediations = new HashMap<>();
    /**
     * mapping between placement id and the listener of the last init call for it
     */
    private final Map<String, MediationAdapter.MediationAdapterListener> listeners = new HashMap<>();
    /**
     * trigger to know if the initialization has been done
     */
    private boolean dispatched = false;

    @Override
    public boolean hasDependencies() {
        return true;
    }

    /**
     * Set up mapping tables (within this singleton)
     * with available information at this moment
     *
     * @param type         that maps the placement id with
     * @param mediation    implementation which has to react
     * @param placementId  unity ads placement id
     */
    public void setup(@NonNull MediationType type,
                      @NonNull Mediation mediation,
                      @NonNull String placementId) {
        // One entry per type. A later setup for the same type replaces both its mediation and its
        // placement id.
        mediations.put(type, mediation);
        types.put(type, placementId);
    }

    /**
     * Dispatching initialization
     *
     * @param activity presenting activity
     * @param appId    account id
     * @param zone     placement id
     * @param listener dispatching the result of initialization
     */
    public void init(@NonNull final Activity activity,
                     @NonNull String appId,
                     final String zone,
                     @NonNull final MediationAdapter.MediationAdapterListener listener) {

        listeners.put(zone, listener);

        // Only the first call since start or since reset() starts the SDK. Later calls just report
        // a result.
        if (!dispatched) {
            dispatched = true;

            // A ready event goes to the listener of the caller of its placement. Error events,
            // which name no placement, go to the listener of this first caller.
            final IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
                @Override
                public void onUnityAdsReady(String zone) {
                    internalDelegate(zone, true, listeners.get(zone));
                }

                @Override
                public void onUnityAdsStart(String placementId) {
                    // empty
                }

                @Override
                public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                    // empty
                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
                    internalDelegate(message, false, listener);
                }
            };

            if (!UnityAds.isInitialized()) {
                UnityAds.initialize(activity, appId, unityAdsListener);
            } else {
                // The SDK was already started, as on a retry: this call listens again for later
                // events and reports whether its own zone is ready right away.
                UnityAds.setListener(unityAdsListener);
                this.internalDelegate(zone, UnityAds.isReady(zone), listener);
            }

        } else {

            // Initialization was already dispatched; if the SDK is not
            // initialized yet, wait before reporting the result

            if (!UnityAds.isInitialized()) {
                // Posted to the main looper. After the 3 s UNITYADS_DELAY, the result is whatever
                // isInitialized() returns then, with no further wait.
                Handler handler = new Handler(Looper.getMainLooper());

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        internalDelegate(zone, UnityAds.isInitialized(), listener);
                    }
                }, UNITYADS_DELAY);
            } else {
                internalDelegate(zone, UnityAds.isReady(zone), listener);
            }
        }
    }

    /**
     * Reset trigger if the load/show of the ads fails. Retry mechanism
     */
    public void reset() {
        // Clearing dispatched lets the next init start the SDK again. If the SDK is already
        // initialized, that init sets its listener again and reports whether its zone is ready.
        UnityAds.setListener(null);
        dispatched = false;
    }

    /**
     * Helper method to identify the correct instance and notifies the result
     *
     * @param zone     placement id
     * @param result   load flag
     * @param listener callback with the result
     */
    private void internalDelegate(@NonNull String zone,
                                  boolean result,
                                  @Nullable MediationAdapter.MediationAdapterListener listener) {
        // The first type whose placement equals zone wins. If two types share a placement id,
        // HashMap order picks which one is reported.
        for (MediationType type : types.keySet()) {

            if (zone.equals(types.get(type))) {
                if (mediations.get(type) != null) {

                    Logger.INSTANCE.d("Load:",
                            type,
                            MediationNameInterpreter.convertMediationIntToStringName(1004),
                            result);

                    Analytics.INSTANCE.send(mediations.get(type),
                            result ?
                                    AnalyticsEvent.REQUEST_SUCCESSFUL :
                                    AnalyticsEvent.REQUEST_FAILED);

                    if (listener != null) {
                        listener.onLoad(result);
                    }
                    // Returning here makes the listener get exactly one onLoad per call.
                    return;
                }
            }
        }

        // If no type matched the zone, or the matching type has no mediation, failure is reported.
        if (listener != null) {
            listener.onLoad(false);
        }
    }
}
