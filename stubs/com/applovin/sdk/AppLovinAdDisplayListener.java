// Stand-in for the AppLovin SDK (com.applovin.sdk): a full-screen ad opening and closing.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {

    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
