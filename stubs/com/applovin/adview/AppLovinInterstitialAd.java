// Stand-in for the AppLovin SDK (com.applovin.adview): makes the interstitial dialog for an activity.
package com.applovin.adview;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {

    /** Returns a dialog that shows ads on the given activity. */
    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Activity activity) {
        return new AppLovinInterstitialAdDialog(activity);
    }
}
