/*
 * Caches, per integer mediation name, whether a class can be loaded by name, so each lookup runs
 * once for the life of the process; a class that cannot be found is logged once, when first
 * checked.
 */
package com.lantano.mediationlayer.mediation.utils;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.lantano.mediationlayer.adapters.base.utils.MediationNameInterpreter;
import com.lantano.mediationlayer.utils.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public enum HasDependencies {

    INSTANCE;

    @SuppressLint("UseSparseArrays")
    private final Map<Integer, Boolean> dependencies = new HashMap<>();

    /**
     * The first class name passed for a given name decides the cached answer, and later calls with
     * that name return it without looking at clazz.
     */
    public boolean check(int name, @NonNull String clazz) {
        if (!dependencies.containsKey(name)) {
            boolean hasDependencies = ReflectionMediation.checkForClass(clazz);
            if (!hasDependencies) {
                Logger.INSTANCE.d("Unresolved dependencies: ", MediationNameInterpreter.convertMediationIntToStringName(name));
            }
            dependencies.put(name, hasDependencies);
        }
        return dependencies.get(name);
    }

}
