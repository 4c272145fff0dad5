/*
 * Singleton shared by the Facebook mediation classes for their config key and their dependency
 * check. The check passes code 1009 and the SDK class name com.facebook.ads.BuildConfig to
 * HasDependencies.
 */
package com.lantano.mediationlayer.mediation.facebook;

import com.lantano.mediationlayer.adapters.interfaces.DependencyInterface;
import com.lantano.mediationlayer.mediation.utils.HasDependencies;

public enum FacebookMediation implements DependencyInterface {

    INSTANCE;

    static final String KEY_PLACEMENT_ID = "placementId";

    @Override
    public boolean hasDependencies() {
        return HasDependencies.INSTANCE.check(1009,
                "com.facebook.ads.BuildConfig"
        );
    }
}
