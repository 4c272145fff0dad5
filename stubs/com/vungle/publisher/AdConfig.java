// Stand-in for the Vungle SDK (com.vungle.publisher): the play options; only kept here.
package com.vungle.publisher;

public class AdConfig {

    private boolean backButtonImmediatelyEnabled;

    public void setBackButtonImmediatelyEnabled(boolean enabled) {
        backButtonImmediatelyEnabled = enabled;
    }
}
