/*
 * Reports the AppLovin SDK version string whenever ApplovinMediation reports its dependencies
 * present, which its hasDependencies always does.
 */
package com.lantano.mediationlayer.mediation.applovin;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantano.mediationlayer.adapters.interfaces.VersionInterface;

public final class Version implements VersionInterface {

    @NonNull
    @Override
    public String getVersion(@NonNull Context context) {
        return ApplovinMediation.INSTANCE.hasDependencies() ?
                "7.3.0" : "Unresolved dependencies";
    }

}
