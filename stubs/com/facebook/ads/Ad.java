// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): what the listeners are told about.
package com.facebook.ads;

public interface Ad {
}
