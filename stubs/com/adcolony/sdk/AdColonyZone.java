// Stand-in for the AdColony SDK (com.adcolony.sdk): the zone passed to onRequestNotFilled.
package com.adcolony.sdk;

public final class AdColonyZone {

    AdColonyZone() {
    }
}
