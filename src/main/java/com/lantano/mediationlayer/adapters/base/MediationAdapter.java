package com.lantano.mediationlayer.adapters.base;

public final class MediationAdapter {

    private MediationAdapter() {

    }

    /**
     * Hears the result of a mediation's load.
     */
    public interface MediationAdapterListener {
        void onLoad(boolean state);
    }
}
