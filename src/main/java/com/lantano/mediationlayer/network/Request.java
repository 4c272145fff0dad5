package com.lantano.mediationlayer.network;

import android.support.annotation.NonNull;

import com.lantano.mediationlayer.MediationType;

import java.util.Locale;

public final class Request {

    private Request() {

    }

    /**
     * The backend names a type by the lower-case name of its constant ("rewarded_video"). Any other
     * text, the "null" of a missing value included, gives {@link MediationType#UNKNOWN}.
     */
    @NonNull
    public static MediationType convertBackendTypeToMeditationType(String backendType) {
        for (MediationType type : MediationType.values()) {
            if (type.name().toLowerCase(Locale.US).equals(backendType)) {
                return type;
            }
        }
        return MediationType.UNKNOWN;
    }
}
