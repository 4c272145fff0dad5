/*
 * Video counterpart of the empty interstitial. Init and retry are no-ops that never call the
 * listener, isLoaded and show always answer false, and no dependencies are reported.
 */
package com.lantano.mediationlayer.mediation.extras;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.lantano.mediationlayer.adapters.base.MediationAdapter;
import com.lantano.mediationlayer.mediation.VideoMediation;

public class EmptyVideoMediation extends VideoMediation {
    @Override
    public boolean hasDependencies() {
        return false;
    }

    @Override
    public void init(@NonNull Activity activity, @NonNull MediationAdapter.MediationAdapterListener mediationAdapterListener) {

    }

    @Override
    public void retry(@NonNull Activity activity, @NonNull MediationAdapter.MediationAdapterListener mediationAdapterListener) {

    }

    @Override
    public boolean isLoaded() {
        // Since nothing is ever loaded, any caller checking this first never reaches show.
        return false;
    }

    @Override
    public boolean show(@NonNull Activity activity, @NonNull String extra) {
        return false;
    }

    @Override
    public int getName() {
        // Returns -1 rather than a real network code such as 1009.
        return -1;
    }
}
