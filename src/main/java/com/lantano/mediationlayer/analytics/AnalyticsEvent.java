/*
 * Events that Analytics.send writes to the log, together with the mediation's type and name.
 */
package com.lantano.mediationlayer.analytics;

public enum AnalyticsEvent {
    REQUEST_SUCCESSFUL,
    REQUEST_FAILED,
    SHOW,
    CLICK
}
