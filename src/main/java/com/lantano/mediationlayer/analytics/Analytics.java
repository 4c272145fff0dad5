package com.lantano.mediationlayer.analytics;

import android.support.annotation.NonNull;

import com.lantano.mediationlayer.mediation.base.Mediation;
import com.lantano.mediationlayer.utils.logger.Logger;

/**
 * There is no analytics backend: each event is written to the log.
 */
public enum Analytics {

    INSTANCE;

    public void send(@NonNull Mediation mediation, @NonNull AnalyticsEvent event) {
        Logger.INSTANCE.d("Analytics:", mediation.getType(), mediation.getHumanReadableName(), event);
    }
}
