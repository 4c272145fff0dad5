// Stand-in for the Lantano SDK v2 (com.lantano.adsmobusi2): a full-screen interstitial ad.
package com.lantano.adsmobusi2;

public class AdsInterstitial extends FullScreenAd {

    public AdsInterstitial() {
    }
}
