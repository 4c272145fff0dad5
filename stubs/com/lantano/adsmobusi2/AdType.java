// Stand-in for the Lantano SDK v2 (com.lantano.adsmobusi2): the ad types of an AdConfig.
package com.lantano.adsmobusi2;

public enum AdType {
    AUTO,
    INTERSTITIAL,
    BANNER,
    REWARDED,
    VIDEO
}
