// Stand-in for the Lantano SDK v1 (com.lantano.adsmobusi): the callbacks of a LantanoAd.
package com.lantano.adsmobusi;

public interface LantanoAdListener {

    void onAdsLoaded(LantanoAdType type, String zoneId);

    void onAdReceiveFailed(String message);

    void onAdBannerShowed();

    void onAdBannerClosed();

    void onAdBannerClicked();

    void onAdScreenClicked(LantanoAdType type);

    void onAdScreenClosed(LantanoAdType type);

    void onAdScreenOpened(LantanoAdType type);

    void onAdError(LantanoAdType type, String message);
}
