/*
 * Writes debug messages under one shared tag, which the tests read back through ShadowLog.
 */
package com.lantano.mediationlayer.utils.logger;

import android.util.Log;

public enum Logger {

    INSTANCE;

    public static final String TAG = "MediationLayer";

    /**
     * Writes the arguments, joined with spaces, to the debug log.
     */
    public void d(Object... values) {
        StringBuilder message = new StringBuilder();
        for (Object value : values) {
            // A space goes only between values, so ("Load:", X) gives "Load: X"; a null value
            // prints as "null".
            if (message.length() > 0) {
                message.append(' ');
            }
            message.append(value);
        }
        Log.d(TAG, message.toString());
    }
}
