package com.lantano.mediationlayer.adapters.interfaces;

import android.app.Activity;
import android.support.annotation.NonNull;

/**
 * A full-screen ad.
 */
public interface GeneralInterface {

    /**
     * @return true when a loaded ad was shown.
     */
    boolean show(@NonNull Activity activity, @NonNull String extra);
}
