/*
 * Reports the Unity Ads version text; the shared dependency check always returns true, so this
 * always yields "2.1.0".
 */
package com.lantano.mediationlayer.mediation.unityads;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantano.mediationlayer.adapters.interfaces.VersionInterface;

public final class Version implements VersionInterface {

    @Override
    @NonNull
    public String getVersion(@NonNull Context context) {
        return UnityAdsMediation.INSTANCE.hasDependencies() ? "2.1.0" : "Unresolved dependencies";
    }
}
