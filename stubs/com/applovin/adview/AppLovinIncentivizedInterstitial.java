// Stand-in for the AppLovin SDK (com.applovin.adview): a rewarded ad that preloads, keeps one ad
// and shows it full screen.
package com.applovin.adview;

import android.app.Activity;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

import standin.AdScreen;

public class AppLovinIncentivizedInterstitial {

    private final AppLovinSdk sdk;
    private AppLovinAd ad;

    private AppLovinIncentivizedInterstitial(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public static AppLovinIncentivizedInterstitial create(AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(sdk);
    }

    /** Loads like AppLovinAdService.loadNextAd (posted), keeping the ad when it fills. */
    public void preload(AppLovinAdLoadListener listener) {
        sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd received) {
                ad = received;
                listener.adReceived(received);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                listener.failedToReceiveAd(errorCode);
            }
        });
    }

    /** True while a filled ad is kept and has not been shown. */
    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    /**
     * Shows the kept ad (used up from here on). Open: adDisplayed, videoPlaybackBegan; click: adClicked;
     * dismiss: videoPlaybackEnded(ad, 100, true), userRewardVerified(ad, {currency, amount}), adHidden.
     */
    public void show(Activity activity, AppLovinAdRewardListener rewardListener,
                     AppLovinAdVideoPlaybackListener playbackListener,
                     AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
        final AppLovinAd shown = ad;
        ad = null;
        AdScreen.show(activity, () -> {
            displayListener.adDisplayed(shown);
            playbackListener.videoPlaybackBegan(shown);
        }, () -> clickListener.adClicked(shown), () -> {
            playbackListener.videoPlaybackEnded(shown, 100, true);
            Map<String, String> reward = new HashMap<>();
            reward.put("currency", "coins");
            reward.put("amount", "1");
            rewardListener.userRewardVerified(shown, reward);
            displayListener.adHidden(shown);
        });
    }
}
