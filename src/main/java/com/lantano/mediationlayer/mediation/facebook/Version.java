/*
 * Reports the Facebook SDK version as a fixed string when the Facebook dependency check passes,
 * and a placeholder message otherwise. The context is not used.
 */
package com.lantano.mediationlayer.mediation.facebook;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lantano.mediationlayer.adapters.interfaces.VersionInterface;

public final class Version implements VersionInterface {

    @Override
    @NonNull
    public String getVersion(@NonNull Context context) {

        return FacebookMediation.INSTANCE.hasDependencies()
                ? "4.24.0"
                : "Unresolved dependencies";

    }
}
