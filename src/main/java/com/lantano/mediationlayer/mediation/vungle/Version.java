/*
 * Reports the Vungle SDK label; since VungleMediation.hasDependencies always returns true, the
 * fallback text is never returned.
 */
package com.lantano.mediationlayer.mediation.vungle;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantano.mediationlayer.adapters.interfaces.VersionInterface;

public final class Version implements VersionInterface {

    @Override
    @NonNull
    public String getVersion(@NonNull Context context) {
        return VungleMediation.INSTANCE.hasDependencies() ? "VungleDroid/5.1.0" : "Unresolved dependencies";
    }
}
