// Stand-in for the Unity Ads SDK (com.unity3d.ads): initializes with a game id, makes the named placements
// ready and shows them full screen.
package com.unity3d.ads;

import android.app.Activity;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.AdScreen;

public final class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INVALID_ARGUMENT }

    public enum PlacementState { READY, NOT_AVAILABLE }

    private static List<String> placements = Collections.emptyList();
    private static IUnityAdsListener listener;
    private static boolean initialized;
    private static String showing;

    private UnityAds() {
    }

    /**
     * Stand-in only, not part of the SDK: plays the dashboard's part by naming the game's placements
     * (the only ones that become ready). It also returns the SDK to the state of a fresh app run: not
     * initialized, no listener, nothing showing. Call it before initialize (in a test's setup).
     */
    public static void setPlacements(String... placementIds) {
        placements = Arrays.asList(placementIds);
        listener = null;
        initialized = false;
        showing = null;
    }

    /**
     * Makes the listener current, then (posted) a valid game id initializes and reports onUnityAdsReady
     * for each named placement; an invalid one reports onUnityAdsError(INVALID_ARGUMENT, message) and
     * stays uninitialized. Events go to the current listener; ads show on the activity given to show.
     */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        UnityAds.listener = listener;
        AdScreen.post(() -> {
            if (AdScreen.isValid(gameId)) {
                initialized = true;
                for (String placement : placements) {
                    if (UnityAds.listener != null) {
                        UnityAds.listener.onUnityAdsReady(placement);
                    }
                }
            } else if (UnityAds.listener != null) {
                UnityAds.listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "Invalid game id: " + gameId);
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setListener(IUnityAdsListener listener) {
        UnityAds.listener = listener;
    }

    /** True for a named placement once initialized and while it is not showing. */
    public static boolean isReady(String placementId) {
        return initialized && placements.contains(placementId) && !placementId.equals(showing);
    }

    /**
     * Open: onUnityAdsStart; click: onUnityAdsClick (extended listener only); dismiss: the placement is
     * ready again, then onUnityAdsFinish(COMPLETED). Each event goes to the listener current at that moment.
     */
    public static void show(Activity activity, String placementId) {
        showing = placementId;
        AdScreen.show(activity, () -> {
            if (listener != null) {
                listener.onUnityAdsStart(placementId);
            }
        }, () -> {
            if (listener instanceof IUnityAdsExtendedListener) {
                ((IUnityAdsExtendedListener) listener).onUnityAdsClick(placementId);
            }
        }, () -> {
            showing = null;
            if (listener != null) {
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }
}
