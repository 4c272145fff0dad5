// Stand-in for the Lantano SDK v1 (com.lantano.adsmobusi): the ad types that its callbacks report.
package com.lantano.adsmobusi;

/** Loads report BANNER (an ad is loaded into the banner view); full-screen events report INTERSTITIAL. */
public enum LantanoAdType {
    BANNER,
    INTERSTITIAL
}
