/*
 * Holds the config key both AdMob adapters use for their ad unit id, and checks that the AdMob
 * SDK's AdView class is available.
 */
package com.lantano.mediationlayer.mediation.admob;

import com.lantano.mediationlayer.adapters.interfaces.DependencyInterface;
import com.lantano.mediationlayer.mediation.utils.HasDependencies;

public enum AdmobMediation implements DependencyInterface
{
    INSTANCE;

    final static String KEY_ID = "id";

    @Override
    public boolean hasDependencies()
    {
        return HasDependencies.INSTANCE.check(1002, "com.google.android.gms.ads.AdView");
    }

}
