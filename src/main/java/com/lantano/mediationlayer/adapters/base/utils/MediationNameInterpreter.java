/*
 * Maps the numeric network code that each adapter returns from getName to the readable name used
 * in delegate events and logs. Codes 1001 to 1011 are covered, except 1006 and 1007. Every other
 * code, negative ones included, falls to "Unknown".
 */
package com.lantano.mediationlayer.adapters.base.utils;

import android.support.annotation.NonNull;

public final class MediationNameInterpreter {

    private MediationNameInterpreter() {

    }

    /**
     * Network code to a readable name; a code of no network, such as the placeholders' -1, gives "Unknown".
     */
    @NonNull
    public static String convertMediationIntToStringName(int mediation) {
        switch (mediation) {
            case 1001:
                return "Lantano";
            case 1002:
                return "AdMob";
            case 1003:
                return "AdColony";
            case 1004:
                return "UnityAds";
            case 1005:
                return "Vungle";
            case 1008:
                return "AppLovin";
            case 1009:
                return "Facebook";
            case 1010:
                return "Lantano Cross";
            case 1011:
                return "Lantano Custom";
            default:
                return "Unknown";
        }
    }
}
