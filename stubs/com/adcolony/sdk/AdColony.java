// Stand-in for the AdColony SDK (com.adcolony.sdk): keeps the configured activity, app id and zones
// and fills interstitial requests for those zones.
package com.adcolony.sdk;

import android.app.Activity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.AdScreen;

public final class AdColony {

    /** The activity of the last configure; interstitials show on it. */
    static Activity activity;
    private static String appId;
    private static List<String> zones = Collections.emptyList();

    private AdColony() {
    }

    /** Replaces the activity, app id and zones of any earlier configure. */
    public static void configure(Activity activity, String appId, String... zoneIds) {
        AdColony.activity = activity;
        AdColony.appId = appId;
        AdColony.zones = Arrays.asList(zoneIds);
    }

    /**
     * Posts onRequestFilled when configured with a valid app id and the zone is valid and one of
     * the configured zones, otherwise onRequestNotFilled.
     */
    public static void requestInterstitial(String zone, AdColonyInterstitialListener listener) {
        final boolean fills = AdScreen.isValid(appId) && AdScreen.isValid(zone) && zones.contains(zone);
        AdScreen.post(() -> {
            if (fills) {
                listener.onRequestFilled(new AdColonyInterstitial(listener));
            } else {
                listener.onRequestNotFilled(new AdColonyZone());
            }
        });
    }
}
