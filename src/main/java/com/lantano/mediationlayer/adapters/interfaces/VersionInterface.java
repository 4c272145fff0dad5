/*
 * Reports the version string of the network SDK that an adapter wraps.
 */
package com.lantano.mediationlayer.adapters.interfaces;

import android.content.Context;
import android.support.annotation.NonNull;

public interface VersionInterface {

    @NonNull
    String getVersion(@NonNull Context context);
}
