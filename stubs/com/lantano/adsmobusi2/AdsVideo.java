// Stand-in for the Lantano SDK v2 (com.lantano.adsmobusi2): a full-screen video ad.
package com.lantano.adsmobusi2;

public class AdsVideo extends FullScreenAd {

    public AdsVideo() {
    }
}
