/*
 * Null and zero-length strings count as empty; whitespace-only text does not.
 */
package com.lantano.mediationlayer.utils;

public final class PreConditions {

    private PreConditions() {

    }

    public static boolean isEmptyOrNull(String value) {
        return value == null || value.isEmpty();
    }
}
