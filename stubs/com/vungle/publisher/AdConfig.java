// Stand-in for the Vungle SDK (com.vungle.publisher): the play options, which change nothing here.
package com.vungle.publisher;

public class AdConfig {

    /** The placeholder dialog can always be dismissed, so there is nothing to set. */
    public void setBackButtonImmediatelyEnabled(boolean enabled) {
    }
}
