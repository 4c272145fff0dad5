package com.lantano.mediationlayer.mediation.adcolony;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.adcolony.sdk.AdColony;
import com.lantano.mediationlayer.MediationType;
import com.lantano.mediationlayer.adapters.interfaces.DependencyInterface;
import com.lantano.mediationlayer.mediation.utils.HasDependencies;

import java.util.EnumMap;
import java.util.Map;

/**
 * Shared AdColony state: the zone of each ad type, and whether the SDK has been configured.
 */
public enum AdColonyMediation implements DependencyInterface
{
    INSTANCE;

    private final Map<MediationType, String> zones = new EnumMap<>(MediationType.class);

    private boolean configured = false;

    /**
     * Keeps the zone of a type. Only zones set up before the configuring init reach the SDK.
     */
    public void setup(@NonNull MediationType type, @NonNull String zoneId)
    {
        zones.put(type, zoneId);
    }

    /**
     * Configures the SDK with every zone set up so far, on the first call since start or since reset.
     */
    public void init(@NonNull Activity activity, @NonNull String appId)
    {
        if (!configured)
        {
            configured = true;
            AdColony.configure(activity, appId, zones.values().toArray(new String[0]));
        }
    }

    /**
     * Lets the next init configure the SDK again.
     */
    public void reset()
    {
        configured = false;
    }

    @Override
    public boolean hasDependencies()
    {
        return HasDependencies.INSTANCE.check(1003, "com.adcolony.sdk.AdColony");
    }
}
