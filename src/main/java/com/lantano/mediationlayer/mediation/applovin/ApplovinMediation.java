package com.lantano.mediationlayer.mediation.applovin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.lantano.mediationlayer.adapters.base.MediationAdapter;
import com.lantano.mediationlayer.adapters.interfaces.DependencyInterface;

import java.util.concurrent.TimeUnit;

/**
 * AppLovin SDK general settings.
 */
public enum ApplovinMediation implements DependencyInterface {

    INSTANCE;

    /**
     * Key key_id Identifier
     */
    public static final String KEY_KEY_ID = "bundle";

    /**
     * Wait before checking again whether the SDK is enabled: 5 seconds, or 5000 ms.
     */
    private static final long APPLOVIN_DELAY = TimeUnit.SECONDS.toMillis(5);

    /**
     * AppLovin SDK instance
     */
    private AppLovinSdk appLovinSdk;

    /**
     * @return True always
     */
    @Override
    public boolean hasDependencies() {
        return true;
    }

    public void init(@NonNull Activity activity, @NonNull String key_id, @NonNull final MediationAdapter.MediationAdapterListener listener) {
        // Only create AppLovin SDK once
        if (appLovinSdk == null) {
            // The SDK is created once, from the first key_id passed. Later calls with a different
            // key reuse this instance.
            appLovinSdk = AppLovinSdk.getInstance(key_id, new AppLovinSdkSettings(), activity);
            appLovinSdk.initializeSdk();
        }

        /*
        If the sdk is not enabled yet, check it again after 5 seconds and report that state.
         */
        if (!appLovinSdk.isEnabled()) {

            // Posted to the main looper, so the listener runs on the main thread. It reports
            // whatever state the SDK has after the delay, with no further re-check.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onLoad(appLovinSdk.isEnabled());
                    }
                }
            }, APPLOVIN_DELAY);

        } else {

            if (listener != null) {
                listener.onLoad(appLovinSdk.isEnabled());
            }

        }

    }

    /**
     * Keeps the SDK instance, so a retry reuses the one already created.
     */
    public void reset() {
    }

    /**
     * Get AppLovin SDK
     * @return AppLovin SDK
     */
    @NonNull
    public AppLovinSdk getAppLovinSdk() {
        // Holds a value only after init has run.
        return appLovinSdk;
    }

}
