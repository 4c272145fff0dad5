// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): the error given to onError.
package com.facebook.ads;

public final class AdError {

    /** The code of the error given when a load does not fill. */
    public static final int NO_FILL_ERROR_CODE = 1001;

    public final int code;
    public final String message;

    AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
