/*
 * Reports the bundled AdColony SDK version "3.1.2" only when the shared dependency check finds the
 * SDK, and "Unresolved dependencies" otherwise.
 */
package com.lantano.mediationlayer.mediation.adcolony;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantano.mediationlayer.adapters.interfaces.VersionInterface;

/**
 * AdColony               3.1.2
 */

public final class Version implements VersionInterface
{

    @NonNull
    @Override
    public String getVersion(@NonNull Context context)
    {
        return AdColonyMediation.INSTANCE.hasDependencies() ?
                "3.1.2" :
                "Unresolved dependencies";
    }
}
