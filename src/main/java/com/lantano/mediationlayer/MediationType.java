package com.lantano.mediationlayer;

/**
 * Ad types of the mediation layer. UNKNOWN stands for a backend type that matches none of the others.
 */
public enum MediationType {
    INTERSTITIAL,
    BANNER,
    VIDEO,
    REWARDED_VIDEO,
    UNKNOWN
}
