// Stand-in for the AppLovin SDK (com.applovin.sdk): holds the SDK key and becomes enabled when that key is valid.
package com.applovin.sdk;

import android.content.Context;

import standin.AdScreen;

public class AppLovinSdk {

    private final String key;
    private final AppLovinAdService adService = new AppLovinAdService(this);
    private boolean enabled;

    private AppLovinSdk(String key) {
        this.key = key;
    }

    /** Returns a new SDK object holding the key; it is not enabled until initializeSdk has run. */
    public static AppLovinSdk getInstance(String key, AppLovinSdkSettings settings, Context context) {
        return new AppLovinSdk(key);
    }

    /** Enables the SDK a moment later (posted) when its key is valid; an invalid key never enables it. */
    public void initializeSdk() {
        if (AdScreen.isValid(key)) {
            AdScreen.post(() -> enabled = true);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
