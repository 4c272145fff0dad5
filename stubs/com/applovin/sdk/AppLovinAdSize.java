// Stand-in for the AppLovin SDK (com.applovin.sdk): the ad size asked for in a load.
package com.applovin.sdk;

public enum AppLovinAdSize {
    INTERSTITIAL
}
